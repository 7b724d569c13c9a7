// Stand-in for the Bukkit API's ItemStack: a material, an amount, a damage value and the meta.
// Its meta is a SkullMeta for every material, with the private field "profile" that a server's
// skull meta has.
package org.bukkit.inventory;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short damage;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return damage;
	}

	public MaterialData getData() {
		return new MaterialData(type, (byte) damage);
	}

	/** Same type, damage and meta; the amount may differ. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && meta.equals(other.meta);
	}

	/**
	 * Bukkit gives null for AIR, but this stub gives a meta for every material, AIR included.
	 */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	/**
	 * A null meta throws here, where Bukkit's setItemMeta(null) clears the meta and returns true.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	private static final class Meta implements SkullMeta {
		private String displayName;
		private List<String> lore;
		private GameProfile profile;

		Meta copy() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.lore = getLore();
			copy.profile = profile;
			return copy;
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Meta && Objects.equals(displayName, ((Meta) o).displayName)
					&& Objects.equals(lore, ((Meta) o).lore) && Objects.equals(profile, ((Meta) o).profile);
		}

		@Override
		public int hashCode() {
			return Objects.hash(displayName, lore);
		}
	}
}
