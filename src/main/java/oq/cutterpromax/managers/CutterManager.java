/*
 * Holds the tracked stonecutters and mirrors the list into the cutterlist file on each add and
 * remove. It also answers whether a cutter's block still exists and whether an entity touches its
 * hit points.
 */
package oq.cutterpromax.managers;

import java.util.ArrayList;
import java.util.List;

import oq.cutterpromax.CutterData;
import oq.cutterpromax.StonecutterProMax;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;

public class CutterManager {
	
	StonecutterProMax pl;
	
	// every add and remove writes the list to the cutterlist file
	public List<CutterData> cutterList = new ArrayList<CutterData>() {

		private static final long serialVersionUID = 1L;

		@Override
		public boolean add(CutterData data) {
			super.add(data);
			updateFile();
			return true;
		}

		@Override
		public boolean remove(Object data) {
			// Returns true and rewrites the file even when nothing was removed.
			super.remove(data);
			updateFile();
			return true;
		}
	};

	public CutterManager(StonecutterProMax pl) {
		this.pl = pl;
	}

	/**
	 * Saves each raised center. On load, Location.getBlock floors it back, so a cutter at 10, 64,
	 * -3, saved as 10.5, 64.55, -2.5, maps to the same block.
	 */
	protected void updateFile() {
		var yml = new YamlConfiguration();
		var toSave = new ArrayList<>();
		for(CutterData data : cutterList) {
			toSave.add(data.middle.serialize());
		}
		yml.set("stonecutters", toSave);
		pl.fileManager.saveData("cutterlist", yml);
	}

	public boolean isBeingCutted(CutterData cutter, LivingEntity entity) {
		boolean intersection = false;
		for(Location hitPoint : cutter.hitPoints) {
			if(entity.getBoundingBox().contains(hitPoint.toVector())) {
				intersection = true;
				break;
			}
		}
		return intersection;
	}

	public boolean isValid(CutterData cutter) {
		if(cutter.middle.getBlock().getType() == Material.STONECUTTER)
			return true;
		return false;
	}
}
