// Stand-in for the Vehicles plugin's CarManager: the item of a car by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class CarManager {
	public static ItemStack getCarItem(String name) {
		return VehicleItem.of("Car", name);
	}
}
