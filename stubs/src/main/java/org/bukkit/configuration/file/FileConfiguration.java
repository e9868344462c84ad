// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final Map<String, Object> map = new LinkedHashMap<>();
	FileConfiguration defaults;

	/**
	 * Dotted paths are not split, unlike in Bukkit.
	 */
	Object get(String key) { return map.containsKey(key) || defaults == null ? map.get(key) : defaults.get(key); }
	public String getString(String key) { return get(key) == null ? null : get(key).toString(); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
	public double getDouble(String key) { return get(key) instanceof Number n ? n.doubleValue() : 0; }
	public List<Map<?, ?>> getMapList(String key) { return get(key) instanceof List<?> list ? (List<Map<?, ?>>) list : List.of(); }
	public void set(String key, Object value) { map.put(key, value); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		// Writes a flat map as one flow-style line; Bukkit's YamlConfiguration writes block style.
		Files.writeString(file.toPath(), new Yaml().dump(map));
	}

	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

	// stands for FileConfigurationOptions
	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copy) {
		if(copy)
			defaults.map.forEach(map::putIfAbsent);
	}
}
