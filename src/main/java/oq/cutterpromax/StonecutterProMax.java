/*
 * Starts the plugin. It registers block listeners, loads the settings and message files, and
 * restores saved stonecutters into CutterManager's list. It then runs a task every tick that drops
 * entries whose block is no longer a stonecutter and damages living entities whose bounding box
 * holds one of a cutter's hit points. Commands are dispatched by matching the command name against
 * each registered PluginCommand's name and aliases.
 */
package oq.cutterpromax;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oq.cutterpromax.abstracts.PluginCommand;
import oq.cutterpromax.commands.CutterReload;
import oq.cutterpromax.managers.CutterManager;
import oq.cutterpromax.managers.EventManager;
import oq.cutterpromax.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class StonecutterProMax extends JavaPlugin {
	
	public ArrayList<PluginCommand> commandList = new ArrayList<>();
	
	public FileManager fileManager = new FileManager(this);
	public CutterManager cutterManager = new CutterManager(this);
	
	public Utils utils = new Utils(this);
	
	public FileConfiguration msgConfig;
	public FileConfiguration settings;
	
	public void onEnable() {
		
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		
		// This must run before the tick task starts, since the task reads settings.
		fileManager.reloadAllSettingsData();
		commandList.add(new CutterReload(this));
		
		// load the saved stonecutters into memory
		var yml = fileManager.getConcreteData("cutterlist");
		List<Map<?,?>> serialisedStones = yml.getMapList("stonecutters");
		for(Map<?,?> serialised : serialisedStones) {
			Location loc = Location.deserialize((Map<String, Object>) serialised);
			Block block = loc.getBlock();

			// Saved locations whose block is no longer a stonecutter are not re-added, so the file
			// rewrite that each add triggers leaves them out.
			if(block.getType() != Material.STONECUTTER)
				continue;
			cutterManager.cutterList.add(new CutterData(block));
		}

		new BukkitRunnable() {
			@Override
			public void run() {
				var removal = new ArrayList<CutterData>();
				for(CutterData cutter : cutterManager.cutterList) {
					
					if(!cutterManager.isValid(cutter)) {
						removal.add(cutter);
						continue;
					}
					
					if(settings.getBoolean("debug")) {
						for(Location hitPoint : cutter.hitPoints)
							cutter.middle.getWorld().spawnParticle(Particle.ELECTRIC_SPARK, hitPoint, 0, 0, 0, 0, 0);
					}

					// Searches a box reaching one block from the raised center in each direction,
					// which covers the radius-0.5 hit points.
					Collection<Entity> entitiesNearby = cutter.middle.getWorld().getNearbyEntities(
							cutter.middle,
							1, 1, 1,
							entity -> entity instanceof LivingEntity);
					for(Entity entity : entitiesNearby) {
						if(cutterManager.isBeingCutted(cutter, (LivingEntity) entity))
							((LivingEntity) entity).damage(settings.getDouble("damage"));
					}
				}
				// Removal waits until the loop ends, because removing while iterating the list
				// would throw; each remove also rewrites the cutter file.
				removal.forEach(cutterManager.cutterList::remove);
			}
		}.runTaskTimer(this, 0, 0);
    }
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		String sentCmd = cmd.getName().toLowerCase();
		
		for(PluginCommand currentCmd : commandList) {
			// cmd.getName() is the registered command name, not the label typed. The first
			// PluginCommand whose name or alias equals it runs, and false is returned when none
			// does.
			if(sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
				currentCmd.execute(sender, cmd, commandLabel, args);
				return true;
			}
		}
		return false;
	}
}
