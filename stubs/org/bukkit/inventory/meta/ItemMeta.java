// Stand-in for the Bukkit API's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	/** A copy, or null when no lore was set. */
	List<String> getLore();

	void setLore(List<String> lore);
}
