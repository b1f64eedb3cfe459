// Stand-in for the Bukkit server's JavaPlugin: writes and reads the plugin's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	
	Config config;
	
	public void onEnable() {
	}
	
	public void saveDefaultConfig() {
		// Named after the class, unlike Bukkit's plugin.yml name.
		File file = new File("plugins/" + getClass().getSimpleName() + "/config.yml");
		try {
			if(!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
			config = new Yaml().loadAs(Files.newInputStream(file.toPath()), Config.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Config getConfig() {
		return config;
	}
	
	public static class Config extends HashMap<String, Object> {
		
		public int getInt(String key) {
			// A missing key throws here; Bukkit's getInt returns 0.
			return (Integer) get(key);
		}
		
		public String getString(String key) {
			return (String) get(key);
		}
		
		@SuppressWarnings("unchecked")
		public List<String> getStringList(String key) {
			return (List<String>) get(key);
		}
	}
}
