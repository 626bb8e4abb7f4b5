// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, YELLOW, GRAY, BOLD;
	// The section sign and the code, in the order above
	@Override
	public String toString() {
		return "\u00A7"+"ace7l".charAt(ordinal());
	}
}
