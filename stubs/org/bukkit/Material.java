// Stand-in for the Bukkit API, not the real one: the materials the plugin and the stand-in server use.
package org.bukkit;

public enum Material {
	/**
	 * Only three of Bukkit's materials.
	 */
	AIR, STONE, MOB_SPAWNER
}
