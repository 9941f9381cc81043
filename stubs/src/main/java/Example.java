// Stand-in for the server's part: enables the plug-in, lets a player die and respawn, runs /dc reload.
import java.io.File;

import com.gmail.filoghost.holographicdisplays.api.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		server.load(new File("plugins"));
		// Bukkit's World is an interface that plug-ins get from the server, but this stub lets a
		// world be built directly from a name.
		World world = new World("world");
		Player steve = new Player("Steve", new Location(world, 10.126, 64, -5.5), "quavato.chest", "QuavaTo.RemoveChest", "QuavaTo.admin");
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
		steve.getInventory().addItem(new ItemStack(Material.BREAD, 16));
		System.out.println("Steve dies; drops left: " + steve.die());
		Block block = steve.getLocation().getBlock();
		Inventory chest = block.getState().getInventory();
		Hologram hologram = HologramsAPI.created.get(0);
		for (int ticks : new int[] { 1, 20 }) {
			server.tick(ticks);
			System.out.println("Tick " + server.currentTick + ": " + block.type + " holding " + chest + ", hologram at " + hologram.location + ": " + hologram.lines + ", flames: " + world.effects.size() + " x " + world.effects.get(0));
		}
		System.out.println("Steve respawns");
		steve.respawn();
		server.tick(1200);
		System.out.println("Tick " + server.currentTick + ": " + block.type + " holding " + chest + ", hologram deleted: " + hologram.deleted + ", flames: " + world.effects.size());
		server.dispatch(steve, "dc reload");
	}
}
