// Stand-in for Bukkit's YamlConfiguration: a missing file loads empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(Reader reader) {
		var config = new YamlConfiguration();
		try(reader) {
			Map<String, Object> map = new Yaml().load(reader);
			if(map != null)
				config.map.putAll(map);
		} catch(IOException e) {}
		return config;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		// Any read error gives an empty config without logging; Bukkit logs every error except a
		// missing file.
		try { return loadConfiguration(new FileReader(file, StandardCharsets.UTF_8)); }
		catch(IOException e) { return new YamlConfiguration(); }
	}
}
