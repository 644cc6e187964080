package com.qualario.secretmonsterspawner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public class MysterySpawnerCommandTabCompletor implements TabCompleter {

	/**
	 * The only subcommand offered, matched against the first argument.
	 */
	private static final List<String> COMMANDS = Arrays.asList("give");
	
	MysterySpawnerConfigManager mysterySpawnerConfigManager;

	public MysterySpawnerCommandTabCompletor(MysterySpawnerConfigManager mysterySpawnerConfigManager) {
		this.mysterySpawnerConfigManager = mysterySpawnerConfigManager;
	}

	public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] arguments) {

		//Arguments length for each: args[0]= is the subcommand, args[1] = first word after subcommand,
		//args[2] = second word after subcommand... so on and so forth

		if(arguments.length == 1){ //If only 1 word has been typed
			// Inside this branch the length is always 1, so the null fallback is never reached.
			return arguments.length > 0 ? StringUtil.copyPartialMatches(arguments[0], COMMANDS, new ArrayList<String>()) : null;
		}

		if(arguments.length == 2){ //If 2 words have been typed
			//If so, the second argument will be a player's name. Filter with online players.
			//Create List of Player names
			ArrayList<String> onlinePlayerNamesList = new ArrayList<String>();
			for( Player player : Bukkit.getServer().getOnlinePlayers()){
				onlinePlayerNamesList.add(player.getName());
			}

			//Filter the List of players to whatever was typed into tab completor so far
			ArrayList<String> possibleReturnsList = new ArrayList<String>();
			possibleReturnsList = StringUtil.copyPartialMatches(arguments[1], onlinePlayerNamesList, possibleReturnsList);

			//Return list and filter with matches of whatever has been typed so far to options available
			return possibleReturnsList;
		}

		if(arguments.length == 3){ //If 3 words have been typed
			//If so, the third argument will be the secret spawner type
			//Filter the current type list with the users typed types so far
			List<String> possibleReturnsList = new ArrayList<String>();

			//Go through the entire type list and return the strings
			ArrayList<String> stringListOfTypes = new ArrayList<String>();
			// Types are suggested in config order, exactly as typed there, to match the
			// case-sensitive check in the executor.
			for( MysteryMobSpawnerDataClass tempMysteryMobSpawnerDataClass : mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList){
				stringListOfTypes.add(tempMysteryMobSpawnerDataClass.typeOfMysterySpawner);
			}

			//Return list and filter with matches of whatever has been typed so far to options available
			possibleReturnsList = StringUtil.copyPartialMatches(arguments[2], stringListOfTypes, possibleReturnsList);
			return possibleReturnsList;
		}

		// A null result lets Bukkit fall back to its default completion, online player names.
		return null;
	}
}
