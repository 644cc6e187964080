package com.qualario.secretmonsterspawner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Sets the mob of a placed spawner from the last lore line of the item in hand.
 */
public class MysterySpawnerPlacementManager implements Listener{
	
	public MysterySpawnerPlacementManager(Main plugin){
		//Initialize stuff here
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void OnPlayerBlockPlace(BlockPlaceEvent event){
		
		//Get the item meta of the item in the player's hand
		ItemMeta itemInPlayersHandItemMeta = event.getPlayer().getInventory().getItemInHand().getItemMeta();
		//Check if blockplaced is a spawner
		if( event.getBlockPlaced().getType().equals(Material.MOB_SPAWNER)){
			//Type cast the spawner
			CreatureSpawner creatureSpawner = (CreatureSpawner) event.getBlockPlaced().getState();
			
			//Check if itemmeta has lore
			if(itemInPlayersHandItemMeta.hasLore()){
				//If so, setcreaturetype according to last lore
				creatureSpawner.setCreatureTypeByName(ChatColor.stripColor(itemInPlayersHandItemMeta.getLore().get(itemInPlayersHandItemMeta.getLore().size()-1)));
				// Without update() the type set on the block state is not written back to the
				// placed block.
				creatureSpawner.update();
			}
			
		}
	}
	
}
