// Stand-in for the Bukkit API, not the real one: a player's slots and the slot held in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];
	private int heldItemSlot = 0;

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

	//Puts the stack into the first empty slot; with none left it is not given
	public void addItem(ItemStack itemStack){
		for( int slot = 0; slot < contents.length; slot++ ){
			if( contents[slot] == null ){
				contents[slot] = itemStack;
				return;
			}
		}
	}

	//Empties the slots that hold this very stack
	public void remove(ItemStack itemStack){
		for( int slot = 0; slot < contents.length; slot++ ){
			if( contents[slot] == itemStack ){
				contents[slot] = null;
			}
		}
	}

}
