/*
 * Formats chat messages with the configured wrapper and & color codes.
 */
package oq.cutterpromax;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	
	StonecutterProMax pl;
	
	public Utils(StonecutterProMax pl) {
		
		this.pl = pl;
	}
	
	public String format(String message) {
		
		// A prefixed message loses exactly its first two characters and skips the wrapper.
		if(message.startsWith(pl.settings.getString("negateformat")))
			message = message.substring(2);
		else 
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		
		message = ChatColor.translateAlternateColorCodes('&', message);
		return message;
	}
}
