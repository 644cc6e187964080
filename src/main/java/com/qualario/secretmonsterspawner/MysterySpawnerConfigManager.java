package com.qualario.secretmonsterspawner;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

public class MysterySpawnerConfigManager {

	public ArrayList<MysteryMobSpawnerDataClass> mysteryMobSpawnerDataClassList = new ArrayList<MysteryMobSpawnerDataClass>();

	/**
	 * Each top-level key is one spawner type. It needs a Name, a Lore list and a Mobs list.
	 */
	public MysterySpawnerConfigManager(Main plugin){
		//import config file with bukkit api
		plugin.saveDefaultConfig();
		FileConfiguration pluginConfigFileConfiguration = plugin.getConfig();

		//parse each section as it's own config section
		for (String stringTypeOfMysterySpawner: pluginConfigFileConfiguration.getKeys(false)){
			// A top-level key that is not a section gives null here and fails on the next line.
			ConfigurationSection mysterySpawnerConfigurationSection = pluginConfigFileConfiguration.getConfigurationSection(stringTypeOfMysterySpawner);
			
			//import all the mobs under this section into an arraylist of entitytypes
			//go through each string under Mobs and import
			ArrayList<EntityType> mysterySpawnerMobs = new ArrayList<EntityType>();
			for( String mobName : mysterySpawnerConfigurationSection.getStringList("Mobs") ){
				// valueOf needs an exact enum constant name. An unknown mob name is reported and
				// skipped.
				try {
					mysterySpawnerMobs.add(EntityType.valueOf(mobName));
				} catch (IllegalArgumentException e) {
					plugin.getLogger().warning("Unknown mob '" + mobName + "' in type '" + stringTypeOfMysterySpawner + "' is skipped.");
				}
			}

			//create new DataClass that represents each section.
			//Turn color codes from & to ascii color code for spawner name
			MysteryMobSpawnerDataClass newMysteryMobSpawnerDataClass = new MysteryMobSpawnerDataClass( stringTypeOfMysterySpawner,
					ChatColor.translateAlternateColorCodes('&', mysterySpawnerConfigurationSection.getString("Name")),
					new ArrayList<String>(mysterySpawnerConfigurationSection.getStringList("Lore")),
					mysterySpawnerMobs);
			
			// Entries keep the order of the config keys, which is the order both lookups search.
			mysteryMobSpawnerDataClassList.add(newMysteryMobSpawnerDataClass);
		}

		// save config file
		try {
			// The plugin is looked up by the name "SecretMonsterSpawner", so renaming the plugin
			// breaks the save.
			pluginConfigFileConfiguration.save(Bukkit.getServer().getPluginManager().getPlugin("SecretMonsterSpawner").getDataFolder().getAbsolutePath() + "/config.yml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
