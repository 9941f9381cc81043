/*
 * Drives the plug-in through the stub server and checks what the stubs record: blocks, chests,
 * hologram lines, flames, messages and action bar texts. Before each test a new Server goes into
 * Bukkit.server and loads the plug-in from a temporary folder, so the scheduler, events and
 * commands reach it. server.tick then fixes exactly which tasks have run. Death.holograms is
 * static and is read by Player object, and each test makes new players.
 */
package QuavaTo;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Runs the plug-in in the stand-in host, as a server loads it
public class QuavaToTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;
	/**
	 * JUnit makes a new instance per test, so the recorded effects start empty each time.
	 */
	World world = new World("world");

	// Enables the plug-in on a new server, over the config.yml that the folder holds
	@Before
	public void enable() throws Exception {
		Bukkit.server = server = new Server();
		server.load(plugins.getRoot());
	}

	void write(String config) throws Exception {
		// Tests write after @Before has run, into the folder that enabling made, so they reload or
		// call enable() again to have the plug-in read the file.
		Files.write(new File(plugins.getRoot(), "QuavaTo/config.yml").toPath(), config.getBytes());
	}

	// A player at 10.126 64 -5.5 holding three diamonds
	Player player(String... permissions) {
		// The stub world floors this spot to block 10 64 -6.
		Player p = new Player("Steve", new Location(world, 10.126, 64, -5.5), permissions);
		p.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
		return p;
	}

	List<String> lines(Player p) {
		return Death.holograms.get(p).lines;
	}

	Player dead(String... permissions) {
		Player p = player(permissions);
		p.die();
		return p;
	}

	@Test
	public void enableShowsBannerAndWritesDefaults() throws Exception {
		String console = server.getConsoleSender().messages.toString();
		for (String text : new String[] { "Loading...", "ActionBar §aEnabled!", "AutoRemoveChest §aEnabled!", "Name: §bQuavaTo", "Version: §b1.0", "Author: §b[QuavaTo developers]" })
			assertTrue(text, console.contains(text));
		Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(defaults, new Yaml().load(new String(Files.readAllBytes(new File(plugins.getRoot(), "QuavaTo/config.yml").toPath()))));
	}

	@Test
	public void deathPutsTheItemsInAChest() {
		Player p = player("quavato.chest");
		assertTrue(p.die().isEmpty());
		Block block = p.getLocation().getBlock();
		assertEquals(Material.CHEST, block.type);
		assertEquals("[3 DIAMOND]", block.getState().getInventory().toString());
		assertTrue(Death.died.contains("Steve"));
		// What the chest can't hold is dropped
		for (int i = 1; i <= 27; i++)
			p.getInventory().addItem(new ItemStack(Material.BREAD, i));
		// The block is still the first chest, with the diamonds in one of its 27 slots, so stacks
		// 1 to 26 fit and only the 27-bread stack is left.
		assertEquals("[27 BREAD]", p.die().toString());
	}

	@Test
	public void hologramNamesTheSpot() {
		Player p = dead("quavato.chest");
		// Block 10 64 -6 plus 0.5, 3 and 0.5 gives this spot, and line two shows x 10.126 as
		// 10.13.
		assertEquals("world 10.5 67.0 -5.5", Death.holograms.get(p).location.toString());
		assertEquals(Arrays.asList("§6Steve's death chest", "§a10.13 64.0 -5.5 §7in §aworld"), lines(p));
	}

	@Test
	public void hologramCountsDownEachSecond() {
		Player p = dead("quavato.chest", "QuavaTo.RemoveChest");
		Hologram first = Death.holograms.get(p);
		// For the death at tick 0, the hologram shows 00:59 at tick 1 and still shows 00:00 at
		// 1181, and it is deleted at 1200; the death at tick 591 shows 00:58 at 612.
		server.tick(1);
		assertEquals("§a00:59", first.lines.get(2));
		server.tick(590);
		// A second death counts down on its own
		p.die();
		server.tick(21);
		assertEquals("§a00:58", lines(p).get(2));
		server.tick(569);
		assertEquals(3, first.lines.size());
		assertEquals("§a00:00", first.lines.get(2));
		server.tick(19);
		assertTrue(first.deleted);
	}

	@Test
	public void flamePlaysWhileTheCountdownRuns() {
		dead("quavato.chest", "QuavaTo.RemoveChest");
		server.tick(1181);
		// There are exactly 1181 flames by tick 1181, the last at 10.5 66.0 -5.5, and none in the
		// next 100 ticks.
		assertEquals("FLAME at world 10.5 66.0 -5.5", world.effects.get(1180));
		server.tick(100);
		assertEquals(1181, world.effects.size());
	}

	@Test
	public void chestIsRemovedWhenTheTimeIsUp() {
		Player p = dead("quavato.chest");
		Block block = p.getLocation().getBlock();
		Inventory chest = block.getState().getInventory();
		// The block is still a chest at tick 1199 and air at 1200, and the inventory taken before
		// is emptied.
		server.tick(1199);
		assertEquals(Material.CHEST, block.type);
		server.tick(1);
		assertEquals(Material.AIR, block.type);
		assertEquals("[]", chest.toString());
		assertTrue(Death.holograms.get(p).deleted);
		assertEquals(Arrays.asList("§a[QuavaTo] §cYour death chest has been removed!"), p.messages);
	}

	@Test
	public void respawnTellsWhereTheChestIsOnce() {
		Player p = dead("quavato.chest");
		p.respawn();
		p.respawn();
		assertEquals(Arrays.asList("§a[QuavaTo] §aYour items are in a chest at §610.13 64.0 -5.5 §ain §6world"), p.messages);
	}

	@Test
	public void actionBarCountsDownAfterRespawn() {
		Player p = dead("quavato.chest", "QuavaTo.RemoveChest");
		server.tick(1);
		p.respawn();
		server.tick(21);
		// The respawn falls at tick 1, and ticks 2 to 22 bring exactly these two texts.
		assertEquals("[§aYour death chest is removed in §c59 §aseconds, §aYour death chest is removed in §c58 §aseconds]", p.actionBar.toString());
		server.tick(2000);
		// There are 60 texts by tick 2022, the last being the removal notice.
		assertEquals(60, p.actionBar.size());
		assertEquals("§cYour death chest has been removed!", p.actionBar.get(59));
	}

	@Test
	public void reloadAppliesAnEditedConfigAtTheNextDeath() throws Exception {
		Player admin = player("quavato.chest", "QuavaTo.admin");
		write("Hologram:\n  Line1: Edited\n");
		server.dispatch(server.getConsoleSender(), "quavato reload");
		server.dispatch(admin, "dc reload");
		assertEquals(Arrays.asList("§a[QuavaTo] §aReload Complete!"), admin.messages);
		admin.die();
		assertEquals("Edited", lines(admin).get(0));
	}

	@Test
	public void withoutChestPermissionNothingHappens() {
		Player p = player();
		assertEquals("[3 DIAMOND]", p.die().toString());
		assertEquals(Material.AIR, p.getLocation().getBlock().type);
		assertFalse(Death.holograms.containsKey(p));
	}

	@Test
	public void withoutAutoRemoveTheChestStays() throws Exception {
		// Other keys fall back to the defaults, and enable() builds a second Server over this
		// file.
		write("AutoRemoveChest:\n  Enable: false\n");
		enable();
		assertFalse(server.getConsoleSender().messages.toString().contains("AutoRemoveChest"));
		Player p = dead("quavato.chest", "QuavaTo.RemoveChest");
		server.tick(2400);
		assertEquals(Material.CHEST, p.getLocation().getBlock().type);
		assertEquals(2, lines(p).size());
		assertFalse(Death.holograms.get(p).deleted);
	}

	@Test
	public void withoutRemoveChestPermissionNoCountdownShows() {
		Player p = dead("quavato.chest");
		server.tick(1);
		p.respawn();
		server.tick(100);
		// Here 1301 ticks give 1200 flames, against 1181 with the countdown.
		assertEquals(2, lines(p).size());
		assertTrue(p.actionBar.isEmpty());
		server.tick(1200);
		assertEquals(1200, world.effects.size());
	}

	@Test
	public void wrongArgumentsOrNoAdminGiveOnlyUsage() throws Exception {
		Player p = player();
		server.dispatch(p, "quavato");
		write("Hologram:\n  Line1: Edited\n");
		server.dispatch(p, "quavato reload");
		assertEquals(Arrays.asList("§a[QuavaTo] §c/dc reload", "/quavato reload"), p.messages);
		// The raw default, with its & codes and %player% intact, shows the edited file was not
		// loaded.
		assertEquals("&6%player%'s death chest", Main.getMain().getConfig().getString("Hologram.Line1"));
	}
}
