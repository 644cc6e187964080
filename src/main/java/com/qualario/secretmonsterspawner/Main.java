/*
 * Sets the plugin up on enable by loading the config into one shared manager, which the command
 * executor, tab completer and right-click picker all read, then registering listeners and binding
 * the "ms" command.
 */
package com.qualario.secretmonsterspawner;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	//Variables
	MysterySpawnerConfigManager mysterySpawnerConfigManager;
	MysterySpawnerCommandExecutor mysterySpawnerCommandExecutor;
	MysterySpawnerCommandTabCompletor mysterySpawnerCommandTabCompletor;
	
	public void onEnable(){
		//Initialize config, listeners and the '/ms' command
		mysterySpawnerConfigManager = new MysterySpawnerConfigManager(this);
		mysterySpawnerCommandExecutor = new MysterySpawnerCommandExecutor(mysterySpawnerConfigManager);
		mysterySpawnerCommandTabCompletor = new MysterySpawnerCommandTabCompletor(mysterySpawnerConfigManager);
		// The picker and placement manager register themselves as event listeners in their
		// constructors, so no reference to them is kept.
		new MysteryMobSpawnerRandomMobPicker(this,mysterySpawnerConfigManager);
		new MysterySpawnerPlacementManager(this);
		this.getCommand("ms").setExecutor(mysterySpawnerCommandExecutor);
		this.getCommand("ms").setTabCompleter(mysterySpawnerCommandTabCompletor);
	}

}
