// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	public File dataFolder;

	public File getDataFolder() { return dataFolder; }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

	public void saveResource(String name, boolean replace) {
		var file = new File(dataFolder, name);
		// An existing file is kept silently; Bukkit also logs a warning.
		if(file.exists() && !replace)
			return;
		file.getParentFile().mkdirs();
		try(var in = getResource(name)) { Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING); }
		catch(IOException e) { throw new UncheckedIOException(e); }
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
