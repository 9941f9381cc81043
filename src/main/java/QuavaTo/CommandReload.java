package QuavaTo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

// This is the reload command
public class CommandReload implements CommandExecutor {
	
	// The reload method
	public static void Reload() {
		// Re-reads config.yml from disk. Death and MessageDeath call getConfig() each time they
		// run, so new values apply from the next death on.
		Bukkit.getPluginManager().getPlugin("QuavaTo").reloadConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Quavato Command
		if(cmd.getName().equalsIgnoreCase("quavato")) {
			// Any argument count other than one shows the usage text. Returning true stops Bukkit
			// from also printing the plugin.yml usage.
			if(args.length != 1) {
				sender.sendMessage(Death.prefix + ChatColor.RED + "/dc reload");
				return true;
			}
			// Reload player permission
			if(args[0].equals("reload") && sender.hasPermission("QuavaTo.admin")) {
				Reload();
				// Send player their reload complete message
				sender.sendMessage(Death.prefix + ChatColor.GREEN + "Reload Complete!");
				return true;
			}
		}
		// Bukkit prints the plugin.yml usage whenever this returns false.
		return false;
	}

}
