// Stand-in for the Bukkit server's EventPriority.
package org.bukkit.event;

public enum EventPriority {
	MONITOR
}
