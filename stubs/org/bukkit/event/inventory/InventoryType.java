// Stand-in for the Bukkit API's InventoryType, with each type's number of slots.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), DISPENSER(9), ANVIL(3), PLAYER(41);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
