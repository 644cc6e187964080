// Stand-in for the Bukkit API, not the real one: a player's slots and the slot held in hand.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];
	private int heldItemSlot = 0;

	/**
	 * The live array; Bukkit gives a copy.
	 */
	public ItemStack[] getContents(){
		return contents;
	}

	public void setHeldItemSlot(int heldItemSlot){
		this.heldItemSlot = heldItemSlot;
	}

	//The live stack in the held slot, or an AIR stack when the slot is empty
	public ItemStack getItemInHand(){
		return contents[heldItemSlot] != null ? contents[heldItemSlot] : new ItemStack(Material.AIR);
	}

	public void setItemInHand(ItemStack itemStack){
		contents[heldItemSlot] = itemStack;
	}

	//Puts the stack into the first empty slot; with none left it is handed back as a leftover
	public HashMap<Integer, ItemStack> addItem(ItemStack itemStack){
		HashMap<Integer, ItemStack> leftovers = new HashMap<Integer, ItemStack>();
		for( int slot = 0; slot < contents.length; slot++ ){
			if( contents[slot] == null ){
				contents[slot] = itemStack;
				return leftovers;
			}
		}
		leftovers.put(0, itemStack);
		return leftovers;
	}

}
