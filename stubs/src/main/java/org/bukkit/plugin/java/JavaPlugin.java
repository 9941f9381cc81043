// Stand-in for Bukkit's JavaPlugin; it serves as its own description, what plugin.yml says.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public Map<String, Object> description;
	public File dataFolder;
	private FileConfiguration config;

	public abstract void onEnable();

	public JavaPlugin getDescription() { return this; }

	public String getName() { return (String) description.get("name"); }

	public String getVersion() { return (String) description.get("version"); }

	/**
	 * Reads only author, while Bukkit also reads an authors list.
	 */
	public List<String> getAuthors() { return Collections.singletonList((String) description.get("author")); }

	public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml")); }

	public void saveConfig() { getConfig().save(); }
}
