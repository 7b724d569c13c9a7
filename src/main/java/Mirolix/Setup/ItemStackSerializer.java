package Mirolix.Setup;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Turns an item into "MATERIAL:amount:damage" and back; the text holds no '#', which separates a
 * saved recipe's slot from its item.
 */
public class ItemStackSerializer {

	public static String serialize(ItemStack item) {
		// One WOOL of damage 14 gives "WOOL:1:14".
		return item.getType().name() + ":" + item.getAmount() + ":" + item.getDurability();
	}

	public static ItemStack deserialize(String data) {
		String[] parts = data.split(":");
		// Needs all three ':'-separated fields; an unknown name gives null from getMaterial.
		return new ItemStack(Material.getMaterial(parts[0]), Integer.parseInt(parts[1]), Short.parseShort(parts[2]));
	}
}
