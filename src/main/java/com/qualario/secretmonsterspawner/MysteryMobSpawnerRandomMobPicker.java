package com.qualario.secretmonsterspawner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MysteryMobSpawnerRandomMobPicker implements Listener{

	MysterySpawnerConfigManager mysterySpawnerConfigManager;
	
	@SuppressWarnings("unused")
	public MysteryMobSpawnerRandomMobPicker(Main plugin,MysterySpawnerConfigManager mysterySpawnerConfigManager){
		//Initialize stuff
		plugin.getServer().getPluginManager().registerEvents(this, plugin); 
		this.mysterySpawnerConfigManager = mysterySpawnerConfigManager; //Bit of cleaner code, plus you don't need to call plugin.mysterySpawnerConfigManager.whateverlist
	}
	
	@EventHandler
	public void OnPlayerInteract(PlayerInteractEvent event){
		//Check to see if player is right clicking.
		if( (((event.getAction() == Action.RIGHT_CLICK_AIR)) || (event.getAction() == Action.RIGHT_CLICK_BLOCK)) ){
				//If so, Check to see if player is holding a mysteryspawner.
				ItemStack itemInPlayerHand = event.getPlayer().getInventory().getItemInHand();
				// An unopened spawner carries "Unopened" as its last lore line and the type as the
				// one before it. An item with a single lore line ending in "Unopened" would make
				// the size-2 lookup go out of range.
				if( (itemInPlayerHand.getType() == Material.MOB_SPAWNER) && itemInPlayerHand.getItemMeta().hasLore() && (itemInPlayerHand.getItemMeta().getLore().get(itemInPlayerHand.getItemMeta().getLore().size()-1).equals("Unopened")) ){
					//If so, check to see what type of mysterySpawner he has and give him a random mob.
						//The type is stored in the second to last lore entry
						String mysterySpawnerTypeString = itemInPlayerHand.getItemMeta().getLore().get(itemInPlayerHand.getItemMeta().getLore().size()-2);
						//strip colors
						mysterySpawnerTypeString = ChatColor.stripColor(mysterySpawnerTypeString);
						//Loop through the mysterySpawnerConfigManager's list and compare the type strings
						Iterator<MysteryMobSpawnerDataClass> it = mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList.iterator();
						// The loop keeps going after a match, so if two data entries shared a
						// type, one click would open the spawner twice.
						while(it.hasNext()){ 
							MysteryMobSpawnerDataClass mMSDC = it.next();
							//For each entries, compare it with mysterySpawnerTypeString.
							if(mysterySpawnerTypeString.equals(mMSDC.typeOfMysterySpawner))
							{
								//Found the right type of mystery spawner, give player a random mob from that list
								//Randomly select a mob from this MysteryMobSpawnerDataClasses list
								Random randomMobIndex = new Random();
								// nextInt throws when the mob list is empty. With 3 mobs the index
								// is 0, 1 or 2.
								int chosenMobIndex = randomMobIndex.nextInt(mMSDC.mobsOfMysterySpawner.size());
								EntityType chosenMobEntityType = mMSDC.mobsOfMysterySpawner.get(chosenMobIndex);
								//give modified spawner based on the chosen mob
								ItemStack monsterSpawnerItemStack = new ItemStack(Material.MOB_SPAWNER);
								//take mysterySpawner from player
								if(event.getPlayer().getItemInHand().getAmount() > 1)
								{
									// The stack is only shrunk when it holds more than one item. A
									// single item is cleared from the held slot instead.
									event.getPlayer().getItemInHand().setAmount(event.getPlayer().getItemInHand().getAmount()-1);
								}
								else
								{
									event.getPlayer().getInventory().setItemInHand(null);
								}
								//new spawner stack of correct mob TYPE
								ItemMeta monsterSpawnerItemMeta = monsterSpawnerItemStack.getItemMeta();
								// The opened spawner keeps only one lore line, the mob type, so
								// the placement listener can read it back as the last line.
								monsterSpawnerItemMeta.setDisplayName(ChatColor.GOLD+chosenMobEntityType.getName()+ChatColor.WHITE+" Spawner");
								ArrayList<String> tempLore = new ArrayList<String>();
								// Black text keeps the lore line hard to see. Placement strips
								// colours before using it as the creature type.
								tempLore.add(ChatColor.BLACK+"" + chosenMobEntityType);
								monsterSpawnerItemMeta.setLore(tempLore);
								monsterSpawnerItemStack.setItemMeta(monsterSpawnerItemMeta);
								//add to player inventory; with no room for it, the taken mysterySpawner goes back
								if(!event.getPlayer().getInventory().addItem(monsterSpawnerItemStack).isEmpty()){
									event.getPlayer().getItemInHand().setAmount(event.getPlayer().getItemInHand().getAmount()+1);
								}
								//cancel event
								event.setCancelled(true);
								//update inventory
								event.getPlayer().updateInventory();
							}
						}
				}
		}
	}
	
}
