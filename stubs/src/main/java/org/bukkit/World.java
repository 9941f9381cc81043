// Stand-in for a Bukkit world: the same Block for the same whole coordinates; effects are recorded.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<String> effects = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Block getBlockAt(Location at) {
		Location location = new Location(this, Math.floor(at.getX()), Math.floor(at.getY()), Math.floor(at.getZ()));
		return blocks.computeIfAbsent(location.toString(), key -> new Block(location));
	}

	public void playEffect(Location location, Effect effect, int data) { effects.add(effect + " at " + location); }
}
