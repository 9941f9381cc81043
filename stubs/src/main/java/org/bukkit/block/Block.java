// Stand-in for a Bukkit block: its type and, while it is a chest, the chest.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	public Material type = Material.AIR;
	private Chest chest;

	public Block(Location location) { this.location = location; }

	public Location getLocation() { return location.clone(); }

	public void setType(Material type) {
		if (type != this.type)
			chest = type == Material.CHEST ? new Chest() : null;
		this.type = type;
	}

	public Material getType() { return type; }

	public Chest getState() { return chest; }
}
