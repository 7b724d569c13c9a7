// Stand-in for the Bukkit API's InventoryView: what a player sees once an inventory is open.
package org.bukkit.inventory;

public abstract class InventoryView {
}
