// Stand-in for the Vehicles plugin's BroomManager: the item of a broom by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class BroomManager {
	public static ItemStack getBroomItem(String name) {
		return VehicleItem.of("Broom", name);
	}
}
