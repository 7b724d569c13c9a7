// Stand-in for the Bukkit API's ChatColor: only the colour the plug-in names.
package org.bukkit;

public enum ChatColor {
	BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
