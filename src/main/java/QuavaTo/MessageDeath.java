package QuavaTo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

// This is the death message when a player dies
public class MessageDeath implements Listener {

	/**
	 * Listens to respawn, not death, so the message reaches the player after respawning. The died
	 * list is filled by Death when the player dies.
	 */
	@EventHandler // The Event (onDeathMessage)
	public void onDeathMessage(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Check if the config has Death Message Enabled
		if(Main.getMain().getConfig().getBoolean("Message.Enable") && p.hasPermission("QuavaTo.chest") && Death.died.contains(p.getName())) {
		// Tell the player where they died
		p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Message.Death")
				.replaceAll("%x%", Death.x.get(p).toString())
				.replaceAll("%y%", Death.y.get(p).toString())
				.replaceAll("%z%", Death.z.get(p).toString())
				.replaceAll("%world%", Death.world.get(p).toString())));
		// Take the player off the die array
		Death.died.removeIf(p.getName()::equals);
		// Uses the same permission that starts the countdown in Death. This task reads Death.time
		// for p every second.
		if(Main.getMain().getConfig().getBoolean("ActionBar.Enable") && p.hasPermission("QuavaTo.RemoveChest")) {
			// Schedule a repeating task for 1 second
			new BukkitRunnable() {
				public void run() {
					// If the Timer is not 0
					if(Death.time.get(p) != 0) {
						// If time is not 0, show Action Bar in updated timer
						ActionBar ab = new ActionBar(ChatColor.translateAlternateColorCodes('&', 
								Main.getMain().getConfig().getString("ActionBar.Message")
								.replaceAll( "%time%", Death.time.get(p).toString() )));
						// Send to player
						ab.sendToPlayer(p);
					} else { // If time is 0, set message to remove chest, and send it
						// At 0, shows the removal message once and then cancels the task.
						ActionBar ab = new ActionBar(ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Message.RemoveChest")));
						// Send to player
						ab.sendToPlayer(p);
						this.cancel();
					} 
				  }	  
				// The Scheduler for the Action Bar
			   }.runTaskTimer(Main.getMain(), 0, 20);
			  }
			}
		}
}
