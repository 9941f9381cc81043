/*
 * Starts the plugin: on enable it reports which features the config turns on, prints the plugin's
 * name, version and authors to the console, copies default config values and saves them, registers
 * the death and respawn listeners and the quavato command, then stores itself in the static field
 * that the other classes reach through getMain().
 */
package QuavaTo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// this is the main class
public class Main extends JavaPlugin {

	public static String prefix = ChatColor.GREEN + "[QuavaTo] ";		
	public static Main main;
	
	public void onEnable() {		
		// Loading
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "[QuavaTo] Loading...");
		// These feature checks read the config before the defaults are copied and saved below.
		if(getConfig().getBoolean("ActionBar.Enable")) {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "[QuavaTo] " + ChatColor.GOLD + "ActionBar " + ChatColor.GREEN + "Enabled!");
		}
		if(getConfig().getBoolean("AutoRemoveChest.Enable")) {
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.WHITE + "[QuavaTo] " + ChatColor.GOLD + "AutoRemoveChest " + ChatColor.GREEN + "Enabled!");
			}
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "=========================================");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "| \t" + ChatColor.RED + "Name: "  +  ChatColor.AQUA + this.getDescription().getName() + ChatColor.GREEN + "            \t |");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "| \t" + ChatColor.RED +  "Version: " + ChatColor.AQUA + this.getDescription().getVersion() + ChatColor.GREEN + "    \t  \t |");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "| \t" + ChatColor.RED +  "Author: " + ChatColor.AQUA + this.getDescription().getAuthors() + ChatColor.GREEN + "     \t \t |");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "=========================================");
		// Config.yml
		getConfig().options().copyDefaults(true);
		saveConfig();

		// Register events and commands, set the instance
		registerEvents();
		registerCommands();
		// The listeners and commands call getMain() when they run, so this must be set before any
		// of them fire.
		main = this;
		// Clears the shared died list so a respawn does not report a death recorded before this
		// enable.
		Death.died.clear();
	}
	
	private void registerCommands() {
		// Reload command
		getCommand("quavato").setExecutor(new CommandReload());
	}
	
	private void registerEvents() {
		// Event registry
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new MessageDeath(), this);
		pm.registerEvents(new Death(), this);
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getMain() {
		return main;
	}
}
