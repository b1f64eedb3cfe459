// Stand-in for the Bukkit server, with a console that starts a plugin.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	
	public static Map<String, Player> players = new ConcurrentHashMap<>();
	static PluginManager pluginManager = new PluginManager();
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static Player getPlayer(String name) {
		// Exact-name lookup here; Bukkit's getPlayer also matches name prefixes.
		return players.get(name);
	}
	
	public static void main(String[] args) throws Exception {
		((JavaPlugin) Class.forName(args[0]).newInstance()).onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			players.computeIfAbsent(line[0], Player::new).chat(line[1]);
		}
		System.exit(0);
	}
}
