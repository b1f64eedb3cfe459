/*
 * Drives Core through the stub server as one player and checks every printed line: held commands
 * with their prompts, confirmation, dropping and timeout.
 */
package ru.sybera.confirmcmd;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CoreTest {
	
	@Test
	public void holdsConfirmsDropsAndTimesOut() throws Exception {
		// Removing any earlier config lets the default one be used, giving the 5 s window expected
		// below.
		new File("plugins/Core/config.yml").delete();
		Player p = new Player("Steve");
		Bukkit.players.put("Steve", p);
		new Core().onEnable();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		p.chat("/confirmx");
		p.chat("/ban-ip 1.2.3.4");
		p.chat("/confirm");
		p.chat("/ban Alex");
		p.chat("/list");
		p.chat("/confirm");
		p.chat("/ban Alex");
		// Outlasts the 5 s window, so the next /confirm reports the timeout.
		Thread.sleep(7000);
		p.chat("/confirm");
		String ban = "&cBan?\n&7Type &a/confirm&7 in 5 s.\n";
		assertEquals(("Steve: /confirmx\n[Steve] &cBan this IP?\n&7Type &a/confirm&7 in 5 s.\nSteve: /ban-ip 1.2.3.4\n[Steve] " + ban + "Steve: /list\n[Steve] " + ban + "[Steve] &cTime is out (5 s).\n").replace('&', '\u00a7'), out.toString("UTF-8"));
	}
}
