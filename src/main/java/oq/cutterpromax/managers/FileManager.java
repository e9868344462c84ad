/*
 * Loads YAML files from the plugin's data folder, filling in defaults from same-named bundled
 * resources. It caches the settings and messages files and exposes them on the plugin as
 * shortcuts. Other files, such as the cutter list, are read fresh and written whole without
 * caching.
 */
package oq.cutterpromax.managers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oq.cutterpromax.StonecutterProMax;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public StonecutterProMax pl;
	public Map<String, FileConfiguration> settingsList = new HashMap<>();

	final String[] pluginConfigNames = {
			"settings",
			"messages"
			};
	
	public FileManager(StonecutterProMax pl) {
		this.pl = pl;
	}
	/**
	 * Writes only a cached config; an unknown name is logged and nothing is written.
	 */
	public void saveLocalData(String name) {
		if(!settingsList.containsKey(name)) {
			Bukkit.getLogger().info("Can't save " + name + " as it does not exist locally!");
			return;
		}
		try { settingsList.get(name).save(new File(pl.getDataFolder(), name + ".yml")); }
		catch (IOException e) { e.printStackTrace(); }
	}
	public void saveData(String name, FileConfiguration newData) {
		try { newData.save(new File(pl.getDataFolder(), name + ".yml")); }
		catch (IOException e) { e.printStackTrace(); }
	}
	public FileConfiguration getLocalData(String name) {

		if(!settingsList.containsKey(name)) {
			Bukkit.getLogger().info("Can't get " + name + " as it does not exist locally!");
			return null;
		}
		return settingsList.get(name);
	}
	public FileConfiguration getConcreteData(String name) {
		return initDataFrom(name);
	}
	/**
	 * A bundled resource, if present, is copied out when the file is missing and set as defaults
	 * with copyDefaults on, so keys missing from the file are filled in on save.
	 */
	public FileConfiguration initDataFrom(String name) {

		File dataFile = new File(pl.getDataFolder(), name + ".yml");
		FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

		var resource = pl.getResource(name + ".yml");
		if(resource != null) {

			if(!dataFile.exists())
				pl.saveResource(name + ".yml", false);

			// Reloaded because the file may have just been copied out.
			data = YamlConfiguration.loadConfiguration(dataFile);
			Reader defConfigStream = null;
			try { defConfigStream = new InputStreamReader(resource, "UTF-8"); } 
			catch (UnsupportedEncodingException e) { e.printStackTrace(); }
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				data.setDefaults(defConfig);
				data.options().copyDefaults(true);
			}
		}
		return data;
	}
	public void reloadAllSettingsData() {

		for(String name : pluginConfigNames) {
			FileConfiguration data = initDataFrom(name);
			settingsList.put(name, data);
			// Writing back each config fills the file with any default keys it lacked.
			saveLocalData(name);
		}
		updateShortCuts();
	}
	private void updateShortCuts() {
		
		// This must follow each reload, since the cache now holds new config objects and the
		// plugin's fields would otherwise keep the old ones.
		pl.msgConfig = getLocalData("messages");
		pl.settings = getLocalData("settings");
	}
}
