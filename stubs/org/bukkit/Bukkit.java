// Stand-in for the Bukkit API's Bukkit class: the static door to the one running server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import standin.StandInInventory;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	/**
	 * Owner ignored; Bukkit makes it the holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandInInventory(type, type.getDefaultSize(), title);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(InventoryType.CHEST, size, title);
	}
}
