// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static World world;
	public static PluginManager pluginManager;

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Only one world exists here; Bukkit searches all loaded worlds.
	 */
	public static World getWorld(String name) { return world.name.equals(name) ? world : null; }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
