package com.qualario.secretmonsterspawner;

import java.util.ArrayList;

import org.bukkit.entity.EntityType;

/**
 * Holds one config section. The type is the section key and is the text matched against the
 * second-to-last lore line of an unopened spawner item.
 */
public class MysteryMobSpawnerDataClass {
	
	String typeOfMysterySpawner;
	String nameOfMysterySpawner; //Stores string of spawner name
	ArrayList<String> loreOfMysterySpawner = new ArrayList<String>(); //Stores the spawner's lore lines
	/**
	 * An empty list here makes opening a spawner of this type throw, since a random index is drawn
	 * from its size.
	 */
	ArrayList<EntityType> mobsOfMysterySpawner = new ArrayList<EntityType>(); //Stores a table of mobs at index 0-whatever
	
	public MysteryMobSpawnerDataClass( String typeOfMysterySpawner, String nameOfMysterySpawner, ArrayList<String> loreOfMysterySpawner, ArrayList<EntityType> mobsOfMysterySpawner ){
		this.typeOfMysterySpawner = typeOfMysterySpawner;
		this.nameOfMysterySpawner = nameOfMysterySpawner;
		this.loreOfMysterySpawner = loreOfMysterySpawner;
		this.mobsOfMysterySpawner = mobsOfMysterySpawner;
	}
	
}
