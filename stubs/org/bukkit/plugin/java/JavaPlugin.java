// Stand-in for the Bukkit API, not the real one: a plugin's main class, set up by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	//Called by the stand-in server's loader before onEnable
	public void initialize(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable(){
	}

	public Server getServer(){
		return server;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Logger getLogger(){
		return Logger.getLogger(getClass().getName());
	}

	public PluginCommand getCommand(String name){
		return server.getPluginCommand(name);
	}

	//Copies config.yml from the classpath into the data folder, only when none is there
	public void saveDefaultConfig(){
		File configFile = new File(dataFolder, "config.yml");
		if( configFile.exists() ){
			return;
		}
		dataFolder.mkdirs();
		try( InputStream defaultConfig = getClass().getResourceAsStream("/config.yml") ){
			// A missing /config.yml resource throws NullPointerException here, where Bukkit throws
			// IllegalArgumentException.
			Files.copy(defaultConfig, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	//Loads the data folder's config.yml once
	public FileConfiguration getConfig(){
		if( config == null ){
			try {
				config = FileConfiguration.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

}
