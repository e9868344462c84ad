/*
 * JUnit tests that run the stonecutter plugin inside the stub Server, with its data folder under a
 * fresh temporary plugins folder for each test. Each test changes the world with setBlock, piston
 * moves and summoned mobs, then advances the scheduler with tick. It then checks mob health, the x
 * values saved in cutterlist.yml, the particle lines printed to the console, or the replies a
 * command sender gets. Settings and messages are changed by writing YAML into the data folder and
 * then restarting or sending cutterreload.
 */
package oq.cutterpromax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Server;

class StonecutterProMaxTest {

	@TempDir
	File plugins;
	Server server;
	LivingEntity on;

	// a stonecutter at 0 64 0 facing north, and a mob standing on it
	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins, getClass().getClassLoader());
		setBlock(0, Material.STONECUTTER);
		// The mob's 0.6-wide box spans x and z from 0.2 to 0.8, inside the cutter's block column.
		on = mob(0.5, 0.5);
	}

	File data(String name) { return new File(plugins, "StonecutterProMax/" + name); }

	void write(String name, String text) throws Exception { Files.writeString(data(name).toPath(), text); }

	/**
	 * Returns the x of each saved location in file order; a cutter in block 0 is expected to
	 * appear as 0.5.
	 */
	List<?> savedCutterXs() {
		return YamlConfiguration.loadConfiguration(data("cutterlist.yml")).getMapList("stonecutters").stream().map(m -> m.get("x")).toList();
	}

	void setBlock(int x, Material type) throws Exception { server.setBlock(x, 64, 0, type, BlockFace.NORTH); }

	LivingEntity mob(double x, double z) { return server.summon(x, 64.5, z); }

	/**
	 * The sender answers every permission check with admin and records each message, so the list
	 * holds everything the command replied.
	 */
	List<String> send(boolean admin, String line) {
		var got = new ArrayList<String>();
		server.command(new CommandSender() {
			public void sendMessage(String message) { got.add(message); }
			public boolean hasPermission(String permission) { return admin; }
		}, line);
		return got;
	}

	@Test
	void enableAddsMissingDefaultsAndKeepsSetKeys() throws Exception {
		write("settings.yml", "damage: 3.0\n");
		server.restart();
		// Expects the set damage to be kept and the missing defaults added after it, in the
		// one-line flow style that the stub's save writes.
		assertEquals("{damage: 3.0, debug: false, negateformat: '!!'}\n", Files.readString(data("settings.yml").toPath()));
		assertTrue(data("messages.yml").isFile());
	}

	@Test
	void placedStonecutterIsSavedOtherBlocksNot() throws Exception {
		// Stone also fires BlockPlaceEvent, so a list with one entry shows that only stonecutters
		// are saved.
		setBlock(3, Material.STONE);
		assertEquals(List.of(0.5), savedCutterXs());
	}

	@Test
	void bladeCutsOnlyWhatTouchesIt() throws Exception {
		var besideBlade = mob(0.5, 1.5);
		var away = mob(2.5, 0.5);
		server.tick(3);
		// Three ticks at default settings take the mob on the cutter from 20 to 17, while the mob
		// in the next block south and the one two blocks east keep 20.
		assertEquals(List.of(17.0, 20.0, 20.0), List.of(on.health, besideBlade.health, away.health));
	}

	@Test
	void debugShowsEveryHitPoint() throws Exception {
		write("settings.yml", "debug: true\n");
		send(true, "cutterreload");
		var out = new ByteArrayOutputStream();
		var console = System.out;
		// The stub World prints each particle, so standard output is captured for one tick and
		// restored before counting.
		System.setOut(new PrintStream(out));
		server.tick(1);
		System.setOut(console);
		assertEquals(18, out.toString().lines().filter(line -> line.startsWith("particle ELECTRIC_SPARK ")).count());
	}

	@Test
	void pushedAndPulledCuttersCutAtTheirNewPlace() throws Exception {
		setBlock(10, Material.STONECUTTER);
		// The cutter at 0 is pushed east to 1, the stone at 2 is pushed to 3 without adding an
		// entry, and the cutter at 10 is pulled west to 9.
		server.move(0, 64, 0, BlockFace.EAST, true);
		setBlock(2, Material.STONE);
		server.move(2, 64, 0, BlockFace.EAST, true);
		server.move(10, 64, 0, BlockFace.WEST, false);
		var pushed = mob(1.5, 0.5);
		var pulled = mob(9.5, 0.5);
		server.tick(5);
		assertEquals(List.of(1.5, 9.5), savedCutterXs());
		server.tick(1);
		// Across the six ticks, each mob on a moved cutter must lose exactly one point.
		assertEquals(List.of(19.0, 19.0), List.of(pushed.health, pulled.health));
	}

	@Test
	void brokenCutterIsDropped() throws Exception {
		// Setting air fires no event, so the plugin has to notice the broken cutter on a tick.
		setBlock(0, Material.AIR);
		server.tick(1);
		assertEquals(List.of(), savedCutterXs());
		assertEquals(20.0, on.health);
	}

	@Test
	void restartTracksSavedCuttersStillStanding() throws Exception {
		setBlock(5, Material.STONECUTTER);
		// Replacing the cutter with air fires no event, which leaves the cutter at 5 for the
		// restarted plugin to drop.
		setBlock(5, Material.AIR);
		server.restart();
		server.tick(1);
		assertEquals(List.of(0.5), savedCutterXs());
		assertEquals(19.0, on.health);
	}

	@Test
	void reloadNeedsPermissionAndNoArgumentThenReadsFilesAgain() throws Exception {
		write("settings.yml", "damage: 4.0\n");
		write("messages.yml", "nopermissions: '!!&cNo.'\n");
		var format = "§8[§6StonecutterProMax§8] §7";
		// The reply still uses the default text because the written messages.yml is only read at
		// reload.
		assertEquals(List.of(format + "§cYou do not have permission to do that."), send(false, "cutterreload"));
		// cutterrl is accepted as a second name, and any argument gives the usage message.
		assertEquals(List.of(format + "§cUsage: /cutterreload"), send(true, "cutterrl x"));
		server.tick(1);
		assertEquals(List.of(format + "Plugin reloaded!"), send(true, "cutterreload"));
		server.tick(1);
		// Damage 4 applies only after the reload: 20, then 19 from the tick before the reload,
		// then 15.
		assertEquals(15.0, on.health);
		// a message starting with negateformat goes without the format
		assertEquals(List.of("§cNo."), send(false, "cutterrl"));
	}
}
