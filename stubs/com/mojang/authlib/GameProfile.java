// Stand-in for authlib's GameProfile: a player's id and name with their properties, such as a skin.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	/**
	 * Authlib throws when id and name are both blank.
	 */
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	/** Profiles are the same player when id and name agree. */
	@Override
	public boolean equals(Object o) {
		return o instanceof GameProfile && Objects.equals(id, ((GameProfile) o).id) && Objects.equals(name, ((GameProfile) o).name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}
}
