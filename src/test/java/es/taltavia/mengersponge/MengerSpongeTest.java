/*
 * Drives the plugin through the stub Bukkit server. @Before enables a fresh plugin on a new Server
 * before each test, so blocks, tasks and listeners never carry over. The first test covers the
 * checks on /mengerize and the marked sponge it hands out. The second places sponges and ticks the
 * server to check which placements start a build, the messages, the clearing and the final 3x3x3
 * shape. The third calls MengerSpongeGenerator directly.
 */
package es.taltavia.mengersponge;

import static es.taltavia.mengersponge.Example.type;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.SPONGE;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class MengerSpongeTest {
	
	private JavaPlugin plugin;
	/**
	 * JUnit makes a new test instance for each test, so this player's inventory and messages start
	 * empty every time.
	 */
	private Player player = new Player("mengerize.use");
	
	@Before
	public void enable() throws Exception {
		plugin = Example.enable();
	}
	/**
	 * Varargs let a test send no argument at all, which gives the usage message.
	 */
	private boolean mengerize(CommandSender sender, String... args) {
		return plugin.onCommand(sender, new Command("mengerize"), "mengerize", args);
	}
	@Test
	public void mengerizeGivesOneMarkedSpongeToAPlayerWithTheRightSize() {
		String wrongSize = ChatColor.RED+"The size must be a number between 1 and 5";
		CommandSender console = new CommandSender("mengerize.use");
		// Every rejected call still returns true: sizes 0 and 6 fall outside 1 to 5, an empty
		// argument list, and a console sender that is not a Player.
		assertTrue(mengerize(player, "0") && mengerize(player, "6") && mengerize(player) && mengerize(console, "2"));
		// A player without mengerize.use makes onCommand return false.
		assertFalse(mengerize(new Player(), "2"));
		assertEquals(Arrays.asList(wrongSize, wrongSize, "Usage: /mengerize <size>"), player.getMessages());
		assertEquals(Arrays.asList(ChatColor.RED+"You must be a player to use this command."), console.getMessages());
		assertTrue(mengerize(player, "4"));
		ItemStack sponge = player.getItemInHand();
		assertEquals(SPONGE, sponge.getType());
		assertTrue(sponge.getItemMeta().getDisplayName().endsWith(": 4"));
		assertEquals(ChatColor.GRAY+"Place this block to generate", sponge.getItemMeta().getLore().get(0));
		// addItem fills the first empty slot, so an empty slot 1 shows that the size-4 call was
		// the only one to hand out a sponge.
		assertNull(player.getInventory().getItem(1));
	}
	@Test
	public void placingTheMarkedSpongeClearsTheAreaAndBuildsItTickByTick() throws Exception {
		// A sponge in the margin, one at y = 0, one without the lore and one too high, which change nothing
		Example.place(player, -5, 9, 2);
		Example.place(player, 0, 0, 0);
		player.getInventory().setItem(0, new ItemStack(SPONGE, 1));
		Example.place(player, 0, 2, 0);
		// Emptying slot 0 lets addItem put the marked sponge in the held slot.
		player.getInventory().setItem(0, null);
		mengerize(player, "2");
		Example.place(player, 0, 247, 0);
		// A successful /mengerize sends no message, and none of the four placements above
		// scheduled a task, so tick returns false.
		assertTrue(player.getMessages().isEmpty() && !Bukkit.getServer().tick());
		Example.place(player, 0, 2, 0);
		assertNull(player.getInventory().getItem(0));
		assertEquals(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"Generating Menger Sponge...",
				ChatColor.YELLOW+"Size: 2; "+ChatColor.RED+"Approx. Remaining Time: 0h - 0min - 1s."), player.getMessages());
		// Clearing happens within the place event, before any tick: (-5, 9, 2) is already air,
		// while the sponge at y = 0 is kept.
		assertEquals(Arrays.asList(AIR, SPONGE), Arrays.asList(type(-5, 9, 2), type(0, 0, 0)));
		// Nineteen ticks keep a task alive, and the placed corner is still air after them.
		for(int tick = 1; tick < 20; tick++) {
			assertTrue(Bukkit.getServer().tick());
		}
		assertEquals(AIR, type(0, 2, 0));
		while(Bukkit.getServer().tick()) {
		}
		// The 3x3x3 cube layer by layer from z = 0, row by row from y = 2
		String built = "";
		// For i = 13: x = 1, y = 2+4%3 = 3 and z = 1, the centre of the cube, so index 13 must be
		// '.'.
		for(int i = 0; i < 27; i++) {
			built += type(i%3, 2+i/3%3, i/9) == SPONGE ? '#' : '.';
		}
		// The outer layers are rings of 8 around an empty centre, and the middle layer keeps only
		// its 4 corners: 8+4+8 = 20 sponges.
		assertEquals("####.####"+"#.#...#.#"+"####.####", built);
	}
	// The blocks of a sponge at the origin, as xyz digits
	private static String positions(int size) {
		String positions = "";
		for(Vec3 block : MengerSpongeGenerator.generateSponge(new Vec3(0, 0, 0), size)) {
			// The coordinates are joined with no separator, which reads back only for single-digit
			// values, enough for sizes 1 and 2 at the origin.
			positions += block.x+""+block.y+block.z+" ";
		}
		return positions;
	}
	@Test
	public void generatorGivesTheCornerThenTheTwentySubCubesBelowTheHeightLimit() {
		assertEquals("000 ", positions(1));
		// From corner to corner, without the face centres and the core
		assertEquals("000 100 200 010 210 020 120 220 001 201 021 221 002 102 202 012 212 022 122 222 ", positions(2));
		// Placed at y = 246, size 2 still gives all 20 blocks.
		assertEquals(20, MengerSpongeGenerator.generateSponge(new Vec3(0, 246, 0), 2).size());
	}
}
