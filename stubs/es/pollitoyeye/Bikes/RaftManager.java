// Stand-in for the Vehicles plugin's RaftManager: the item of a raft by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class RaftManager {
	public static ItemStack getRaftItem(String name) {
		return VehicleItem.of("Raft", name);
	}
}
