// Stand-in for the Minecraft server: loads the plug-in, runs commands, and runs tasks on ticks.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final CommandSender console = new CommandSender("Console");
	private final PluginManager pluginManager = new PluginManager();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long currentTick;

	public CommandSender getConsoleSender() { return console; }

	public PluginManager getPluginManager() { return pluginManager; }

	// Loads and enables the plug-in of plugin.yml, its data folder in the given folder
	@SuppressWarnings("unchecked")
	public void load(File plugins) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.description = yml;
		String name = plugin.getName();
		plugin.dataFolder = new File(plugins, name);
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((label, entry) -> {
			Command command = new Command(label, (String) entry.get("usage"));
			commands.put(label, command);
			for (String alias : (List<String>) entry.get("aliases"))
				commands.put(alias, command);
		});
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
	}

	// Runs a command line as typed after the slash; the usage is sent when the executor returns false
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.usage.replace("<command>", words[0]));
	}

	// Advances the ticks; the tasks due on a tick run in the order they were scheduled
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<>(tasks))
				if (tasks.contains(task) && task.nextRun <= currentTick) {
					task.nextRun += task.period;
					if (task.period <= 0)
						tasks.remove(task);
					task.run();
				}
		}
	}
}
