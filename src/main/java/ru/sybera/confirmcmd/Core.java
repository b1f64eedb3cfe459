/*
 * A Bukkit plugin that holds back configured commands until the player types /confirm. A matching
 * command is cancelled, its text and a timestamp are stored under the player's name, and an alert
 * is sent. A later /confirm within the configured seconds runs the stored text. A background
 * thread checks every second to expire entries and drop players who are gone, so it shares both
 * concurrent maps with the event handler.
 */
package ru.sybera.confirmcmd;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	
	Map<String, String> commandList = new LinkedHashMap<>();
	Map<String, Long> coolMap = new ConcurrentHashMap<>();
	Map<String, String> typedCmds = new ConcurrentHashMap<>();
	int secs;
	String timeOut;

	public void onEnable() {
		saveDefaultConfig();
		secs = getConfig().getInt("seconds-command");
		timeOut = ChatColor.translateAlternateColorCodes('&', getConfig().getString("time-out-msg").replace("<time>", String.valueOf(secs)));
		List<String> cmdList = getConfig().getStringList("confirm-commands");
		if(!cmdList.isEmpty()) {
			for(String s : cmdList) {
				// Each entry has the form prefix;alert. The prefix is matched against the raw
				// message, including its leading slash.
				String[] split = s.split(";");
				String alert = ChatColor.translateAlternateColorCodes('&', split[1]);
				commandList.put(split[0], alert.replace("%n", "\n").replace("<time>", String.valueOf(secs)));
			}
		}
		Bukkit.getPluginManager().registerEvents(this, this);
		new Thread(new Runnable() {
			
			public void run() {
				while (true) {
					for (Map.Entry<String, Long> entry : coolMap.entrySet()) {
						Player p = Bukkit.getPlayer(entry.getKey());
						if(p == null) {
							coolMap.remove(entry.getKey());
							typedCmds.remove(entry.getKey());
							continue;
						}
						// With the entry stored at 5000 ms and secs 10, the deadline is 15000 ms,
						// so the entry expires once the clock reaches that.
						long millisLeft = entry.getValue() + secs * 1000L - System.currentTimeMillis();
					    if(millisLeft <= 0) {
					    	p.sendMessage(timeOut);
					    	coolMap.remove(entry.getKey());
							typedCmds.remove(entry.getKey());
					    }
					}
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onCmd(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		if(e.getMessage().split(" ")[0].equals("/confirm")) {
			if(typedCmds.containsKey(p.getName())) {
				if(coolMap.containsKey(p.getName())) {
					// A pending but expired /confirm is still cancelled and runs nothing.
					e.setCancelled(true);
					long millisLeft = coolMap.getOrDefault(p.getName(), 0L) + secs * 1000L - System.currentTimeMillis();
				    if(millisLeft > 0) {
						p.performCommand(typedCmds.get(p.getName()));
						coolMap.remove(p.getName());
						typedCmds.remove(p.getName());
					}
				}
			} else {
				e.setCancelled(true);
			}
			return;
		} else if(typedCmds.containsKey(p.getName())) {
			// Any message that is not equal to the stored text drops the pending confirmation.
			if(!e.getMessage().equals(typedCmds.get(p.getName()))) {
				coolMap.remove(p.getName());
				typedCmds.remove(p.getName());
			}
		}
		for (Map.Entry<String, String> entry : commandList.entrySet()) {
			// The map keeps config order, so the first matching prefix wins. A command already
			// cancelled by an earlier handler is skipped.
			if(!e.isCancelled() && e.getMessage().startsWith(entry.getKey())) {
				e.setCancelled(true);
				typedCmds.put(p.getName(), e.getMessage().substring(1, e.getMessage().length()));
				coolMap.put(p.getName(), System.currentTimeMillis());
				p.sendMessage(entry.getValue());
				break;
			}
		}
	}
}
