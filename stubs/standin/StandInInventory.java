// Stand-in for a server's inventory: a titled row of slots. It also serves as a player's own
// inventory, whose main hand is slot 0 and off hand slot 40.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] slots;

	public StandInInventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		slots = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public InventoryType getType() {
		return type;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** An AIR item leaves the slot empty. */
	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/** Each item goes into the first empty slot; what finds none is handed back by its index. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Never fills a similar stack, unlike Bukkit, which tops up partial stacks first.
			int slot = 0;
			while (slot < slots.length && slots[slot] != null) {
				slot++;
			}
			if (slot < slots.length) {
				slots[slot] = items[i];
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return inHand(0);
	}

	@Override
	public ItemStack getItemInOffHand() {
		return inHand(40);
	}

	private ItemStack inHand(int slot) {
		return slots[slot] == null ? new ItemStack(Material.AIR) : slots[slot];
	}
}
