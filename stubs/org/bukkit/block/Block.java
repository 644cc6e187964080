// Stand-in for the Bukkit API, not the real one: a placed block; a new spawner block spawns pigs.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Block {

	private final Material type;
	EntityType spawnedType = EntityType.PIG;

	public Block(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	//A snapshot of the block, written back by its update()
	public BlockState getState(){
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}

}
