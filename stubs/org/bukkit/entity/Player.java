// Stand-in for the Bukkit API, not the real one: an online player with an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public ItemStack getItemInHand(){
		return inventory.getItemInHand();
	}

	public void updateInventory(){
		//No game client is connected to send the inventory to
	}

}
