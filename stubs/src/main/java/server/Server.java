// Stand-in for the Minecraft server and its console.
package server;

import static java.lang.Double.parseDouble;
import static java.lang.Integer.parseInt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final File pluginsFolder;
	final ClassLoader loader;
	public JavaPlugin plugin;

	public Server(File pluginsFolder, ClassLoader loader) throws Exception {
		this.pluginsFolder = pluginsFolder;
		this.loader = loader;
		Bukkit.world = new World("world");
		restart();
	}

	// the world stays
	public void restart() throws Exception {
		Bukkit.pluginManager = new PluginManager();
		BukkitRunnable.tasks.clear();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
	}

	public void command(CommandSender sender, String line) {
		var words = line.trim().split(" +");
		// Every line goes to the plugin's onCommand whatever its name, and false gives "Unknown
		// command"; Bukkit routes only commands declared in plugin.yml and on false sends their
		// usage text.
		if(!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage("Unknown command: " + words[0]);
	}

	public void setBlock(int x, int y, int z, Material type, BlockFace facing) throws Exception {
		var block = Bukkit.world.getBlockAt(x, y, z);
		block.type = type;
		block.facing = facing;
		// Any non-air type fires BlockPlaceEvent as if a player placed it, though /setblock on a
		// real server fires none; setting air fires no event, unlike a player breaking a block.
		if(type != Material.AIR)
			Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(block));
	}

	// a piston moves the block one step
	public void move(int x, int y, int z, BlockFace face, boolean push) throws Exception {
		var block = Bukkit.world.getBlockAt(x, y, z);
		var moved = List.of(block);
		Bukkit.getPluginManager().callEvent(push ? new BlockPistonExtendEvent(moved) : new BlockPistonRetractEvent(moved));
		var to = block.getRelative(face.x, face.y, face.z);
		to.type = block.type;
		to.facing = block.facing;
		block.type = Material.AIR;
	}

	public LivingEntity summon(double x, double y, double z) {
		var mob = new LivingEntity(x, y, z);
		Bukkit.world.mobs.add(mob);
		return mob;
	}

	public void tick(int ticks) {
		for(int i = 0; i < ticks; i++)
			BukkitRunnable.tick();
	}

	public static void main(String[] args) throws Exception {
		var jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		var urls = new URL[jars.length];
		for(int i = 0; i < jars.length; i++)
			urls[i] = jars[i].toURI().toURL();
		var server = new Server(new File("plugins"), new URLClassLoader(urls, Server.class.getClassLoader()));
		var console = new CommandSender() {
			public void sendMessage(String message) { System.out.println(message); }
			public boolean hasPermission(String permission) { return true; }
		};
		var in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			// NORTH: the facing when none is given; a bare tick gets two words
			var w = (line.trim().toUpperCase() + " NORTH").split(" +");
			try {
				switch(w[0]) {
				case "SETBLOCK" -> server.setBlock(parseInt(w[1]), parseInt(w[2]), parseInt(w[3]), Material.valueOf(w[4]), BlockFace.valueOf(w[5]));
				case "PUSH", "PULL" -> server.move(parseInt(w[1]), parseInt(w[2]), parseInt(w[3]), BlockFace.valueOf(w[4]), w[0].equals("PUSH"));
				case "SUMMON" -> server.summon(parseDouble(w[1]), parseDouble(w[2]), parseDouble(w[3]));
				case "TICK" -> {
					server.tick(w.length > 2 ? parseInt(w[1]) : 1);
					for(var mob : Bukkit.world.mobs)
						System.out.println("mob " + mob.x + " " + mob.y + " " + mob.z + " health " + mob.health);
				}
				case "RESTART" -> server.restart();
				default -> server.command(console, line);
				}
			} catch(Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
