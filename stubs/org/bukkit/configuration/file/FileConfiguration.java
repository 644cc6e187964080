// Stand-in for the Bukkit API, not the real one: a YAML file read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private FileConfiguration(Map<String, Object> values){
		super(values);
	}

	public static FileConfiguration load(File file) throws IOException {
		try( Reader reader = Files.newBufferedReader(file.toPath()) ){
			Map<String, Object> values = new Yaml().load(reader);
			return new FileConfiguration(values == null ? new LinkedHashMap<String, Object>() : values);
		}
	}

	/**
	 * Unlike Bukkit's save, which creates missing parent folders, this writes straight to the
	 * path.
	 */
	public void save(String path) throws IOException {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(Paths.get(path), new Yaml(dumperOptions).dump(values));
	}

}
