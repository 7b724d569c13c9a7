// Stand-in for the Vehicles plugin's HelicopterManager: the item of a helicopter by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class HelicopterManager {
	public static ItemStack getHelicopterItem(String name) {
		return VehicleItem.of("Helicopter", name);
	}
}
