// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	public File dataFolder;
	private FileConfiguration config;

	public abstract void onEnable();

	public PluginDescriptionFile getDescription() { return description; }

	public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml")); }

	public void saveConfig() { getConfig().save(); }
}
