// Stand-in for the Bukkit server's Player: prints what it is sent and what it runs.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player {
	
	String name;
	
	public Player(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public void performCommand(String command) {
		System.out.println(name + ": /" + command);
	}
	
	public void chat(String message) throws Exception {
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(this, message);
		Bukkit.getPluginManager().callEvent(e);
		if(!e.isCancelled()) {
			performCommand(message.substring(1));
		}
	}
}
