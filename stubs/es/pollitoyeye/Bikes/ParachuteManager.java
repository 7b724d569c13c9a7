// Stand-in for the Vehicles plugin's ParachuteManager: the item of a parachute by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class ParachuteManager {
	public static ItemStack getParachuteItem(String name) {
		return VehicleItem.of("Parachute", name);
	}
}
