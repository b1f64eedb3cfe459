// Stand-in for the Bukkit server's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not a Bukkit Event subclass, and lacks the real event's setMessage.
 */
public class PlayerCommandPreprocessEvent {
	
	Player player;
	String message;
	boolean cancelled;
	
	public PlayerCommandPreprocessEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getMessage() {
		return message;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
