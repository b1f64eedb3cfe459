// Stand-in for the Bukkit server's ChatColor.
package org.bukkit;

public class ChatColor {
	
	public static String translateAlternateColorCodes(char code, String text) {
		return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}
