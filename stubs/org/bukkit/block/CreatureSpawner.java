// Stand-in for the Bukkit API, not the real one: a snapshot of a spawner block and its mob.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {

	private EntityType spawnedType;

	CreatureSpawner(Block block){
		super(block);
		spawnedType = block.spawnedType;
	}

	public EntityType getSpawnedType(){
		return spawnedType;
	}

	//Takes the mob whose name matches, ignoring case; an unknown name changes nothing
	public void setCreatureTypeByName(String creatureName){
		for( EntityType entityType : EntityType.values() ){
			if( entityType.getName().equalsIgnoreCase(creatureName) ){
				spawnedType = entityType;
			}
		}
	}

	@Override
	public boolean update(){
		block.spawnedType = spawnedType;
		return true;
	}

}
