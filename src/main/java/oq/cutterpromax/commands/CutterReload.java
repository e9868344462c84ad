/*
 * Handles /cutterreload and its alias cutterrl, which reload the settings and messages files for
 * senders holding cutter.admin.
 */
package oq.cutterpromax.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.cutterpromax.StonecutterProMax;
import oq.cutterpromax.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CutterReload extends PluginCommand {

	public CutterReload(StonecutterProMax pl) {
		super(pl);
		this.name = "cutterreload";
		this.usage = "/"+name;
		this.correctArgs = 0;
		
		aliases = new HashSet<String>(Arrays.asList("cutterrl"));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Permission is checked first, so a sender without it gets only the no-permission message,
		// never the usage.
		if(!hasPermission(sender, "cutter.admin", true)) 
			return;
		if(!isArgsNumberCorrect(args.length)) {
			sendUsage(sender);
			return;
		}
		// Only the settings and messages files are reloaded; saved stonecutters are not.
		pl.fileManager.reloadAllSettingsData();
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}
}
