// Stand-in for the Bukkit API, not the real one: one mapping of a YAML file, keys in file order.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values){
		this.values = values;
	}

	//The keys of this section itself; the plugin asks for no deeper ones
	public Set<String> getKeys(boolean deep){
		return values.keySet();
	}

	//Null when the key holds no section
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path){
		Object value = values.get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	public String getString(String path){
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	//An empty list when the key holds no list
	public List<String> getStringList(String path){
		List<String> strings = new ArrayList<String>();
		if( values.get(path) instanceof List ){
			for( Object value : (List<?>) values.get(path) ){
				// Keeps every element, null as "null"; Bukkit keeps only strings and primitives.
				strings.add(String.valueOf(value));
			}
		}
		return strings;
	}

}
