// Stand-in for the Bukkit API's Material: only the materials that the code, config.yml and the tests name.
package org.bukkit;

public enum Material {
	AIR, STONE, IRON_INGOT, REDSTONE, FURNACE, WOOL, GOLD_NUGGET, BARRIER, SKULL_ITEM, MINECART;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

	/** Like getMaterial, but forgiving of case and spaces. */
	public static Material matchMaterial(String name) {
		// Bukkit also drops other non-word characters.
		return getMaterial(name.toUpperCase().replace(' ', '_'));
	}
}
