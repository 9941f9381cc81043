package QuavaTo;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

// This is the death event, it allows players to drop their items ina chest if they have permission.
public class Death implements Listener {
	
	// The list for the items
	List<ItemStack> items;
	// The prefix
	public static String prefix = ChatColor.GREEN + "[QuavaTo] ";
	// The ArrayList for the chest
	public static ArrayList<String> died = new ArrayList<String>();
	// The HashMap's for x y z and world
	public static HashMap<Player,Double> x = new HashMap<Player,Double>();
	/**
	 * All these maps are keyed by Player, so a second death of the same player overwrites the
	 * earlier entries.
	 */
	public static HashMap<Player,Double> y = new HashMap<Player,Double>();
	public static HashMap<Player,Double> z = new HashMap<Player,Double>();
	public static HashMap<Player,String> world = new HashMap<Player,String>();
	// The hologram HashMap
	public static HashMap<Player,Hologram> holograms = new HashMap<Player,Hologram>();
	//The time hashmap
	public static HashMap<Player,Integer> time = new HashMap<Player,Integer>();
	// Block effect
	public static HashMap<Player,Block> blockeffect = new HashMap<Player,Block>();
	
	// Remove Chest Message
	public void RemoveChest(Player p) {
		p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Message.RemoveChest")));
	}
	
	@EventHandler // Event for the chest
	public void Chest(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Check if the player has chest permission
		if(p.hasPermission("quavato.chest")) {
			// The location of the dead player
			Location loc = p.getLocation();
			// The block that is gonna be a chest
			Block b = p.getWorld().getBlockAt(p.getLocation());
			// The block must be a chest before b.getState() below, or the cast to Chest fails.
			b.setType(Material.CHEST);
			blockeffect.put(p, b);
			// This chest's own countdown
			final int[] count = { Main.getMain().getConfig().getInt("AutoRemoveChest.Time") };

			if(Main.getMain().getConfig().getBoolean("Effect.Enable")) {
			// Runs every tick from the next tick, until the countdown reaches 0 or the chest is gone
			new BukkitRunnable() {		
				@Override
				public void run() {
					// If Timer is not 0 and the chest is still there
					if(count[0] != 0 && b.getType() == Material.CHEST) {				
						// play a flame effect above the chest
						b.getLocation().getWorld().playEffect(b.getLocation().add(0.5, 2, 0.5), Effect.FLAME, 10);
					}
					// Else Timer is 0 or the chest is gone
					else {				
						// Cancel this runnable
						this.cancel();
					}
				   }	  
				// Scheduler run every tick
				}.runTaskTimer(Main.getMain(), 0, 1);
			}
			// Make the chest a real inventory chest
			final Chest chest = (Chest) b.getState();
			// The inventory of the chest ( Block )
			final Inventory inv = chest.getInventory();
			// The hologram to be used
			final Hologram hd = HologramsAPI.createHologram(Main.getMain(), b.getLocation().add(0.5, 3, 0.5));
			// Put the time in the hashmap
			time.put(p, count[0]);
			// Get the X Y Z and world of the player that died
			x.put(p, Math.round(p.getLocation().getX() * 100d) / 100d);
			// Rounds to two decimals, for example 64.1289 * 100 = 6412.89, which rounds to 6413
			// and gives 64.13.
			y.put(p, Math.round(p.getLocation().getY() * 100d) / 100d);
			z.put(p, Math.round(p.getLocation().getZ() * 100d) / 100d);
			world.put(p, p.getLocation().getWorld().getName());
			// The items that don't fit into the chest
			List<ItemStack> left = new ArrayList<ItemStack>();
			// Add a each item dropped into the chest
			for(ItemStack i : p.getInventory()) {
				// If the item is not empty
				if(i != null) {
					// Put the item into the chest, and keep what doesn't fit
					left.addAll(inv.addItem(i).values());
					// Add the player to the died list
					died.add(p.getName());
					// Clear the drops, so the drops don't drop on the ground
					e.getDrops().clear();
				}
			}
			// Drop what doesn't fit on the ground
			e.getDrops().addAll(left);
			// Placeholders are filled from the maps set just above, so those puts must stay before
			// this line.
			String line1 = ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Hologram.Line1").replaceAll("%x%", x.get(p).toString()).replaceAll("%y%", y.get(p).toString()).replaceAll("%z%", z.get(p).toString()).replaceAll("%world%", world.get(p).toString()).replaceAll("%player%", p.getName()));
			String line2 = ChatColor.translateAlternateColorCodes('&', Main.getMain().getConfig().getString("Hologram.Line2").replaceAll("%x%", x.get(p).toString()).replaceAll("%y%", y.get(p).toString()).replaceAll("%z%", z.get(p).toString()).replaceAll("%world%", world.get(p).toString()).replaceAll("%player%", p.getName()));
			// Append the Text to the Hologram
			hd.appendTextLine(line1);
			// Line 2 goes at index 1 under line 1 at index 0. Index 2 is left for the countdown
			// line.
			hd.insertTextLine(1, line2);
			// Put the hologram in the HashMap
			holograms.put(p, hd);
			// Check if auto remove is enabled and the Player may have the chest removed
			if(Main.getMain().getConfig().getBoolean("AutoRemoveChest.Enable") && p.hasPermission("QuavaTo.RemoveChest")) {
			// Schedule a repeating task for 1 second
			new BukkitRunnable() {
				// The 20-tick start delay lets the countdown task insert its first timer line
				// before this task removes one. After that, one timer line is removed and one
				// inserted each second.
				@Override
				public void run() {
					// If the Timer is not 0
					if(count[0] != 0) {
						// Remove The line from the hologram
						hd.removeLine(2);
					} else { // If Time is 0
						// Cancel the task
						this.cancel();
					} 
				  }	  
				// The Scheduler for the Hologram
			   }.runTaskTimer(Main.getMain(), 20, 20);
				}
			// Check if auto remove is enabled and the Player may have the chest removed
			if(Main.getMain().getConfig().getBoolean("AutoRemoveChest.Enable") && p.hasPermission("QuavaTo.RemoveChest")) {
				// Schedule a repeating task for 1 second
			new BukkitRunnable() {
				// Decrements before formatting, so the first shown value is Time - 1. For example
				// 125 becomes 124, shown as "02:04".
				@Override
				public void run() {
					// If the Timer is not 0
					if(count[0] != 0) {
						// Minus the countdown by 1, into the Hashmap if this is p's newest chest
				        count[0]--;
				        if(holograms.get(p) == hd) time.put(p, count[0]);
				        // Minutes for the Hologram timer
				        int minutes = count[0] / 60;
				        // Seconds for the Hologram timer
				        int seconds = count[0] % 60;
				        // Timer String
				        String t = String.format("%02d:%02d", minutes, seconds);
				        
						hd.insertTextLine(2, ChatColor.GREEN + t);
					} else { // If Time is 0
						// Cancel the task
						this.cancel();
					} 
				  }	  
				// The Scheduler for the Hologram
			   }.runTaskTimer(Main.getMain(), 0, 20);
			}
			// Check if the chest has remove chest enabled
			if(Main.getMain().getConfig().getBoolean("AutoRemoveChest.Enable")) {
			// Create a Runnable ( After X amount of seconds )
			new BukkitRunnable() {			  
			  // Fires after Time * 20 ticks, for example 60 seconds gives 1200 ticks.
			  // loc.getBlock() is the same block as b.
			  @Override
			  public void run() {	
				  // Clear the Inventory
				  inv.clear();
				  // Remove the Chest ( Set it to AIR )
				  loc.getBlock().setType(Material.AIR);
				  // Send the player the automated message
				  RemoveChest(p);
				  // Take p off the died list
				  died.removeIf(p.getName()::equals);
				  // Kill the Task
				  this.cancel();
				  // cancel() only stops future runs, so this delete still executes in this run.
				  hd.delete();
			   }	  
			// Run after the configured time
			  }.runTaskLater(Main.getMain(), ( Main.getMain().getConfig().getInt("AutoRemoveChest.Time") * 20 ));
			}
		}
	}
}
