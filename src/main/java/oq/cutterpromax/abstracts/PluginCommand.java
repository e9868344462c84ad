/*
 * Base for the plugin's commands. Subclasses set name, usage, argument count and aliases,
 * implement execute, and use the shared helpers for argument checks, usage and permission
 * messages, all sent through Utils.format.
 */
package oq.cutterpromax.abstracts;

import java.util.HashSet;
import java.util.Set;

import oq.cutterpromax.StonecutterProMax;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {

		public String name; 
		/**
		 * Exact number of arguments accepted; isArgsNumberCorrect allows no other count.
		 */
		public int correctArgs;
		public String usage;
		
		public Set<String> aliases = new HashSet<>();
		
		public abstract void execute(CommandSender sender, Command cmd,  String commandLabel, String[] args);
		
		public StonecutterProMax pl;
		
		public PluginCommand(StonecutterProMax pl) {
			
			this.pl = pl;
		}
		public boolean isArgsNumberCorrect(int testedArgsNumb) {
			
			if(this.correctArgs == testedArgsNumb)
				return true;
			return false;
		}
		public void sendUsage(CommandSender target) {
			
			String message = pl.msgConfig.getString("usage").replace("{usage}", this.usage);
			
			target.sendMessage(pl.utils.format(message));
		}
		/**
		 * Returns false on a missing permission, sending the no-permission message only when
		 * sendMessage is true.
		 */
		public boolean hasPermission(CommandSender target, String permission, boolean sendMessage) {
			
			if(target.hasPermission(permission))
				return true;
			else if(sendMessage)
				target.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return false;
		}
}
