// Stand-in for a Bukkit player: permissions are case-insensitive; messages and action bar texts are kept.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final Location location;
	private final Inventory inventory = new Inventory(36);
	private final Set<String> permissions = new HashSet<>();
	public final List<String> actionBar = new ArrayList<>();

	public Player(String name, Location location, String... permissions) {
		super(name);
		this.location = location;
		for (String permission : permissions)
			this.permissions.add(permission.toLowerCase());
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission.toLowerCase()); }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public Inventory getInventory() { return inventory; }

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			// Every message type lands in actionBar, chat too.
			actionBar.add(BaseComponent.toLegacyText(components));
			System.out.println("[" + getName() + " " + type + "] " + BaseComponent.toPlainText(components));
		}
	}

	// The death event gets the items as drops, then the inventory is emptied; returns the drops left
	public List<ItemStack> die() {
		// The drops left are returned, not spawned into the world as on a server.
		List<ItemStack> drops = inventory.items();
		Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
		inventory.clear();
		return drops;
	}

	public void respawn() { Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(this)); }
}
