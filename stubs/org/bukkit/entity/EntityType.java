// Stand-in for the Bukkit API, not the real one: the mobs that config.yml and the tests name.
package org.bukkit.entity;

public enum EntityType {

	PIG, ZOMBIE, SKELETON, SPIDER, CREEPER, BLAZE;

	//The mob's name as the game shows it, e.g. "Zombie"
	public String getName(){
		return name().charAt(0) + name().substring(1).toLowerCase();
	}

}
