// Stand-in for the Bukkit API's InventoryClickEvent: a click on one slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, it holds no view, slot number or click type.
 */
public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final HumanEntity whoClicked;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, ItemStack currentItem, HumanEntity whoClicked) {
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.whoClicked = whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
