// Stand-in for the Vehicles plugin's TankManager: the item of a tank by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class TankManager {
	public static ItemStack getTankItem(String name) {
		return VehicleItem.of("Tank", name);
	}
}
