// Stand-in for the Vehicles plugin's SubmarineManager: the item of a submarine by its name.
package es.pollitoyeye.Bikes;

import org.bukkit.inventory.ItemStack;

public class SubmarineManager {
	public static ItemStack getSubmarineItem(String name) {
		return VehicleItem.of("Submarine", name);
	}
}
