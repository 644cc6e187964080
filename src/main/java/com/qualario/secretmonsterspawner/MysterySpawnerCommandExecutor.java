package com.qualario.secretmonsterspawner;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MysterySpawnerCommandExecutor implements CommandExecutor {

	MysterySpawnerConfigManager mysterySpawnerConfigManager;

	public MysterySpawnerCommandExecutor(MysterySpawnerConfigManager mSCM) {
		this.mysterySpawnerConfigManager = mSCM;
	}

	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] arguments) {
		//main command with sub commands **/ms give playername type/** || **/ms give playername type amount/**
		
		if(arguments.length == 0){
			// Returning false makes Bukkit show the command's usage message.
			return false;
		}
		
		//Check to see if the command given was '/ms give whatever'
		if(arguments[0].equals("give")){
			//Check if the right number of arguments was given
				if((arguments.length == 3) || (arguments.length == 4)){
					//First check to see if it's a valid online player
					Player foundPlayer = null;

					//go through a loop to find the name of the player arguments[1] matches
					for( Player onlinePlayer : Bukkit.getServer().getOnlinePlayers()){
						// Names are compared case-sensitively. If several players matched, the
						// last one found would win.
						if(onlinePlayer.getName().equals(arguments[1])){ //If you find a match, set foundPlayer to that player
							foundPlayer = onlinePlayer;
						}
					}

					// The type is only checked once a player is found, so an unknown player is
					// reported even if the type is also wrong.
					if(foundPlayer != null){ //If you have found player
						//go into loop to search for valid ms type
						String commandGivenTypeOfMysterySpawner = arguments[2];
						Iterator<MysteryMobSpawnerDataClass> it = mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList.iterator();
						while(it.hasNext()){
							MysteryMobSpawnerDataClass mMSDC = it.next();
							//If you've found the match, give the player X mysterySpawnerType based on MysteryMobSpawnerDataClass passed to method
							//Check for amount argument, if specified, do this, else do below
							if(commandGivenTypeOfMysterySpawner.equals(mMSDC.typeOfMysterySpawner)){
								if(arguments.length == 4){
									//give player his mystery spawners based on the listed amount
									int amountOfMysterySpawner;
									try {
										amountOfMysterySpawner = Integer.parseInt(arguments[3]);
									} catch (NumberFormatException e) {
										commandSender.sendMessage("Error! Amount '" + arguments[3] + "' is not a number.");
										return false;
									}
									GivePlayerAmountOfMysterySpawner(foundPlayer,mMSDC,amountOfMysterySpawner);
									commandSender.sendMessage("Success! Type '" + arguments[2] + "' secret spawner added to " + foundPlayer.getName() + "'s inventory!.");
									return true;
								}else{
									//give him 1 default mysterySpawner
									GivePlayerAMysterySpawner(foundPlayer,mMSDC);
									commandSender.sendMessage("Success! Type '" + arguments[2] + "' secret spawner added to " + foundPlayer.getName() + "'s inventory!.");
									return true;
								}
							}
						}
						
						//If it didn't find a match for /ms give playername type
						commandSender.sendMessage("Error! Type '" + arguments[2] + "' does not exist in config! Note: 'type' is case-sensative.");
						//Exit Method with Fail
						return false;
						
					}
					//If you reach here, the player doesn't exist or isn't online
					commandSender.sendMessage("Error! Player '"+ arguments[1] + "'" + " doesn't exist or is currently not online.");	
					//Exit Method with Fail
					return false;
				}else{
					// This message is shown for both too few and too many arguments. Only 3 or 4
					// are accepted.
					commandSender.sendMessage("Error! Not enough arguments given.");
					//Exit Method
					return false;
				}
		}else{
			//Then it's an invalid subcommand
			commandSender.sendMessage("Error! Subcommand not recognized: " + arguments[0]);
			//Exit Method with fail
			return false;
		}
	
	}
	
	/**
	 * The amount goes onto a single stack unchecked. addItem splits the stack to fit or drops the
	 * overflow, so any leftover is not given.
	 */
	public void GivePlayerAmountOfMysterySpawner(Player player, MysteryMobSpawnerDataClass mMSDC, int amount){
		//new spawner stack of correct mob TYPE
		ItemStack monsterSpawnerItemStack = new ItemStack(Material.MOB_SPAWNER);
		monsterSpawnerItemStack.setAmount(amount);
		ItemMeta monsterSpawnerItemMeta = monsterSpawnerItemStack.getItemMeta();
		monsterSpawnerItemMeta.setDisplayName(mMSDC.nameOfMysterySpawner);
		
		// The lore is copied so that adding the type and "Unopened" does not change the config's
		// shared lore list.
		ArrayList<String> tempLore = new ArrayList<String>(mMSDC.loreOfMysterySpawner);
		tempLore.add(ChatColor.BLACK+""+mMSDC.typeOfMysterySpawner);
		tempLore.add("Unopened");
		monsterSpawnerItemMeta.setLore(tempLore);
		
		monsterSpawnerItemStack.setItemMeta(monsterSpawnerItemMeta);
		
		//add to player inventory
		player.getInventory().addItem(monsterSpawnerItemStack);
		// Clearing happens after setLore has already taken the list, so it only affects this local
		// copy.
		tempLore.clear();
	}
	
	/**
	 * Builds the same item as the amount version, with a stack of one.
	 */
	public void GivePlayerAMysterySpawner(Player player, MysteryMobSpawnerDataClass mMSDC){
		//new spawner stack of correct mob TYPE
		ItemStack monsterSpawnerItemStack = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta monsterSpawnerItemMeta = monsterSpawnerItemStack.getItemMeta();
		monsterSpawnerItemMeta.setDisplayName(mMSDC.nameOfMysterySpawner);
		
		ArrayList<String> tempLore = new ArrayList<String>(mMSDC.loreOfMysterySpawner);
		tempLore.add(ChatColor.BLACK+""+mMSDC.typeOfMysterySpawner);
		tempLore.add("Unopened");
		monsterSpawnerItemMeta.setLore(tempLore);
		
		monsterSpawnerItemStack.setItemMeta(monsterSpawnerItemMeta);
		
		//add to player inventory
		player.getInventory().addItem(monsterSpawnerItemStack);
		tempLore.clear();
	}

}
