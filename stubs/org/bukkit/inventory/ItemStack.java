// Stand-in for the Bukkit API, not the real one: a stack of one material with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount = 1;
	private ItemMeta itemMeta = new ItemMeta();

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	/**
	 * The stack's own meta; Bukkit hands out a copy.
	 */
	public ItemMeta getItemMeta(){
		return itemMeta;
	}

	public void setItemMeta(ItemMeta itemMeta){
		this.itemMeta = itemMeta;
	}

}
