// Stand-in for the item that the Vehicles plugin hands out for a vehicle: named after the vehicle,
// with its kind as lore, so that vehicles of two kinds with one name differ.
package es.pollitoyeye.Bikes;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

final class VehicleItem {
	private VehicleItem() {
	}

	static ItemStack of(String kind, String name) {
		ItemStack item = new ItemStack(Material.MINECART);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Collections.singletonList(kind));
		item.setItemMeta(meta);
		return item;
	}
}
