// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, BREAD, CHEST, DIAMOND
}
