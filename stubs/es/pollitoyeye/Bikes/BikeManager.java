// Stand-in for the Vehicles plugin's BikeManager: the item of a bike by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class BikeManager {
	public static ItemStack getBikeItem(String name) {
		return VehicleItem.of("Bike", name);
	}
}
