// Stand-in for the Vehicles plugin's PlaneManager: the item of a plane by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class PlaneManager {
	public static ItemStack getPlaneItem(String name) {
		return VehicleItem.of("Plane", name);
	}
}
