// Stand-in for the Vehicles plugin's TrainManager: the item of a train by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class TrainManager {
	public static ItemStack getTrainItem(String name) {
		return VehicleItem.of("Train", name);
	}
}
