/*
 * Drives the built plug-in end to end: run prepares a per-test server folder with fixed YAML
 * files, starts the server jar from stubs/target as a child JVM, feeds it console lines and
 * returns everything it printed, and has checks for substrings of that output. The folder is set
 * up only on a test's first run call, so a later call restarts the server over the files the
 * plug-in wrote. Each test plays one scenario through console lines and asserts what players see.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

/**
 * Each test starts the stand-in server in target/runs/TEST with target/KnockBackFFA.jar in plugins/, a lobby
 * at 10.5 100 -3.5, a death height of 50 and a kit height of 80, types console lines and reads what it prints.
 */
public class KnockBackFFATest {
	@Rule
	public TestName test = new TestName();
	/**
	 * Stays null until a test's first run call; JUnit 4 creates a new instance for each test
	 * method, so every test starts over.
	 */
	private Path data;

	private String run(String stats, String... lines) throws Exception {
		if (data == null) {
			Path dir = new File("target/runs/" + test.getMethodName()).toPath();
			if (Files.exists(dir)) {
				// Reverse path order puts each path ahead of its parent, so every directory is
				// already empty when it is deleted.
				Files.walk(dir).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
			data = Files.createDirectories(dir.resolve("plugins/KnockBackFFA"));
			Files.copy(new File("target/KnockBackFFA.jar").toPath(), dir.resolve("plugins/KnockBackFFA.jar"));
			Files.writeString(data.resolve("Locations.yml"), "lobby:\n  Welt: world\n  X: 10.5\n  Y: 100.0\n  Z: -3.5\n  Yaw: 90.0\n  Pitch: 0.0\n");
			Files.writeString(data.resolve("grenze.yml"), "Y: 50\nWelt: world\n");
			Files.writeString(data.resolve("grenze2.yml"), "Y: 80\n");
		}
		// Replaces Stats.yml before this start; null keeps whatever the previous run of the same
		// test saved.
		if (stats != null) {
			Files.writeString(data.resolve("Stats.yml"), stats);
		}
		// The working directory is the run folder, two levels above data, where the server finds
		// plugins/; stderr is merged into the output.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", new File("stubs/target/bukkit-standin.jar").getAbsolutePath())
				.directory(data.getParent().getParent().toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the server's input, which ends its console loop, so no stop line is
		// needed and readAllBytes below can finish.
		try (OutputStream in = server.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		assertFalse(out, out.contains("Exception"));
		return out;
	}

	private static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue("missing " + part + " in\n" + out, out.contains(part));
		}
	}

	@Test
	public void startEnablesThePluginWithItsHandlers() throws Exception {
		has(run(null), "[Server] Enabled KnockBackFFA 1.0 with 12 event handlers");
	}

	@Test
	public void setgrenzeStoresHeightForPermittedPlayersOnly() throws Exception {
		// The console is refused, then Alex without op; after op and a walk from 100 down to 60,
		// the command stores 60.0 in place of the fixture's 50.
		String out = run(null, "/setgrenze", "join Alex", "Alex /setgrenze", "op Alex", "move Alex 60", "Alex /setgrenze");
		has(out, "\nNicht für Konsolen!\n", "[Alex] §4Du hast kein Permissions!", "[Alex] " + main_2.pr + "§cDu stirbst absofort ab dieser höhe !");
		// The server answers a false return with the usage text, which holds the label, so no
		// /setgrenze in the output means every call returned true.
		assertFalse(out, out.contains("/setgrenze"));
		assertEquals("Y: 60.0\nWelt: world\n", Files.readString(data.resolve("grenze.yml")));
	}

	@Test
	public void statsShowKillsDeathsAndKdWithZeroForNoDeaths() throws Exception {
		String out = run("Alex:\n  Kills: 3\n  Deaths: 2\nBob:\n  Kills: 5\n", "join Alex", "join Bob", "Alex /stats", "Bob /stats");
		// Alex's KD is 3 / 2 = 1.5; Bob, who has no Deaths key, must show 0.
		has(out, "[Alex] §cDeine §cKills: §73\n[Alex] §cDeine Tode: §72\n[Alex] §cDeine KD/r: §71.5\n", "[Bob] §cDeine KD/r: §70\n");
		assertFalse(out, out.contains("/stats"));
	}

	@Test
	public void joinGivesSidebarLoadoutAndLobby() throws Exception {
		String out = run("Alex:\n  Kills: 5\n  Deaths: 2\n", "join Alex", "join Bob", "move Alex 70", "hit Alex Bob", "die Alex", "quit Bob", "item",
				"join Bob", "world", "inv Bob", "board Alex");
		// Alex starts at 5 kills and 2 deaths and dies once after Bob's hit, so his sidebar shows
		// 3 deaths and KD 5 / 3; the 2 entities are the two players, so the item spawned before
		// Bob rejoins is gone.
		has(out, "[Join] " + main_2.pr + "§rBob§7 ist dem Spiel beigetreten!", "[World] world: 2 entities",
				"slot 0: STICK x1 {display={Name=§cStick}, Unbreakable=true, ench={KNOCKBACK=2}}\n  slot 7: PAPER x1 {display={Name=§cTodesnachrichten[EIN/AUS]}}\n"
						+ "  slot 8: DIAMOND x1 {display={Name=§e§aKit Auswahl!}}\n",
				"Player Bob at world 10.5 100.0 -3.5 (yaw 90.0, pitch 0.0), level 0,",
				"[Board] Alex: §cKnockBackFFA\n  11 §a§b§c  \n  10    §7Deine Kills:\n  9    §a§c5\n  8 §c\n  7    §7Deine Tode:\n  6    §e§c3\n"
						+ "  5 §a\n  4    §7Deine KD/r:\n  3    §c1.6666666666666667\n");
	}

	@Test
	public void quitRemovesItemsAndSaysGoodbye() throws Exception {
		has(run(null, "join Alex", "item", "quit Alex", "world"), "[Quit] " + main_2.pr + "§rAlex§7 hat das Spiel Verlassen!", "[World] world: 0 entities");
	}

	@Test
	public void movingBelowDeathHeightKills() throws Exception {
		String out = run(null, "join Alex", "move Alex 40", "Alex /stats");
		has(out, "[Alex] " + main_2.pr + "§rAlex §7ist gestorben!\n[Event] PlayerMoveEvent cancelled\n[Server] Player Alex at world 10.5 49.0",
				"[Alex] §cDeine Tode: §71\n");
	}

	@Test
	public void kitBelowKitHeightOnceALifeAndAgainAfterRespawn() throws Exception {
		String[] inv = run("Alex:\n  Kills: 800\n", "join Alex", "hold Alex 8", "right Alex", "click Alex 7", "move Alex 78", "inv Alex", "die Alex",
				"respawn Alex", "inv Alex", "move Alex 78", "inv Alex").split("\\[Inv\\]");
		has(inv[1], "slot 0: STICK", "slot 1: POTION:8194 x6");
		assertFalse(inv[1], inv[1].contains("PAPER"));
		has(inv[2], "PAPER", "slot 1: POTION:8194 x6");
		assertFalse(inv[3], inv[3].contains("PAPER"));
	}

	@Test
	public void hitsResetHealthAndAreCancelledAboveKitHeightAsIsFallDamage() throws Exception {
		String out = run(null, "join Alex", "join Bob", "hit Alex Bob", "move Alex 70", "hit Alex Bob", "hit Alex Bob", "fall Alex", "inv Alex");
		// The hit at spawn height 100 is cancelled, both hits at 70 go through, and 19.0 rather
		// than 18.0 after two 1-point hits shows health is reset before each hit's damage.
		has(out, "[Event] EntityDamageByEntityEvent cancelled\n[Server] Player Alex",
				"[Event] EntityDamageByEntityEvent not cancelled\n[Event] EntityDamageByEntityEvent not cancelled\n[Event] EntityDamageEvent cancelled\n",
				"level 0, health 19.0\n");
	}

	@Test
	public void deathCountsKillsStreaksAndUpdatesSidebars() throws Exception {
		// Its embedded newlines make four console lines: a move, Bob's hit, Alex's death and his
		// respawn.
		String kill = "move Alex 70\nhit Alex Bob\ndie Alex\nrespawn Alex";
		String out = run(null, "join Alex", "join Bob", "item", kill, kill, kill, "world", "inv Bob", "board Bob", "die Bob", "inv Bob");
		// Three kills give Bob level 3, the 3er streak broadcast and 3 on his sidebar; his own
		// death drops the level to 0.
		has(out, "[Alex] " + main_2.pr + "§rAlex §7wurde von §rBob §7getötet!", "[Broadcast] " + main_2.pr + "§rBob §7hat eine §c3er §7killstreak",
				"[World] world: 2 entities", "Bob at world 10.5 100.0 -3.5 (yaw 90.0, pitch 0.0), level 3,", "  9    §a§c3\n",
				"[Bob] " + main_2.pr + "§rBob §7ist gestorben!", "level 0, health 0.0, dead");
		assertFalse(out, out.contains("[Death]"));
	}

	@Test
	public void respawnGivesTheLastChosenKitInTheLobby() throws Exception {
		String out = run("Alex:\n  Kills: 150\n", "join Alex", "hold Alex 8", "right Alex", "click Alex 2", "right Alex", "click Alex 3", "item",
				"die Alex", "respawn Alex", "world", "inv Alex");
		has(out, "[World] world: 1 entities", "slot 1: BOW x1 {display={Name=§cBow}, Unbreakable=true}\n  slot 2: ARROW x32 {display={Name=§cArrow}, Unbreakable=true}\n  slot 7: PAPER",
				"slot 8: DIAMOND", "Player Alex at world 10.5 100.0 -3.5");
	}

	@Test
	public void paperTurnsDeathMessagesOffForThatPlayer() throws Exception {
		String out = run(null, "join Alex", "join Bob", "join Carl", "hold Alex 7", "right Alex", "die Bob", "die Alex", "respawn Alex", "hold Alex 7",
				"right Alex");
		has(out, "[Alex] " + main_2.pr + "§cDu siehst nun keine Todesnachrichten mehr!", "[Carl] " + main_2.pr + "§rBob §7ist gestorben!",
				"[Carl] " + main_2.pr + "§rAlex §7ist gestorben!", "[Alex] " + main_2.pr + "§cDu siehst nun wieder Todesnachrichten!");
		assertFalse(out, out.contains("[Alex] " + main_2.pr + "§rBob"));
	}

	@Test
	public void kitMenuLocksKitsBelowTheirKills() throws Exception {
		String out = run("Alex:\n  Kills: 79\nBob:\n  Kills: 80\n", "join Alex", "join Bob", "hold Alex 8", "right Alex", "inv Alex", "hold Bob 8",
				"right Bob", "inv Bob");
		String[] inv = out.split("\\[Inv\\]");
		has(inv[1], "window: §cKitauswahl (27 slots)", "window slot 2: INK_SACK:1 x1 {display={Name=§cKit nicht Verfügbar!}}", "window slot 17: ENDER_PEARL");
		has(inv[2], "window slot 2: INK_SACK:10 x1 {display={Name=§aKit Verfügbar!}}", "window slot 20: INK_SACK:10",
				"window slot 3: INK_SACK:1 x1 {display={Name=§cKit nicht Verfügbar!}}");
	}

	@Test
	public void kitChoiceGivesUnlockedKitsAndCancelsEveryClick() throws Exception {
		String out = run("Alex:\n  Kills: 800\n", "join Alex", "hold Alex 8", "right Alex", "click Alex 40", "inv Alex", "click Alex 8", "right Alex",
				"click Alex 6", "inv Alex", "right Alex", "click Alex 7", "inv Alex", "right Alex", "click Alex 2", "inv Alex");
		String[] inv = out.split("\\[Inv\\]");
		has(inv[0], "[Event] InventoryClickEvent cancelled");
		has(inv[1], "window: §cKitauswahl", "[Alex] " + main_2.pr + "§cDu hast dieses Kit noch nicht freigeschaltet!\n[Event] InventoryClickEvent cancelled",
				"[Event] PlayerInteractEvent not cancelled\n[Event] InventoryClickEvent cancelled\n");
		has(inv[2], "slot 0: STICK x1 {display={Name=§cStick}, Unbreakable=true, ench={KNOCKBACK=3}}\n  slot 7:", "window: none");
		has(inv[3], "slot 1: POTION:8194 x6");
		has(inv[4], "slot 1: FISHING_ROD x1 {display={Name=§cRod}, Unbreakable=true}", "window: none");
	}

	@Test
	public void dropsPickupsAndHungerAreCancelled() throws Exception {
		has(run(null, "join Alex", "drop Alex", "pickup Alex", "hunger Alex"),
				"[Event] PlayerDropItemEvent cancelled\n[Event] PlayerPickupItemEvent cancelled\n[Event] FoodLevelChangeEvent cancelled\n");
	}

	@Test
	public void statsPersistAcrossRestarts() throws Exception {
		// Both runs share this test's folder, so the kill saved by the first server must be read
		// back by the second.
		run(null, "join Alex", "join Bob", "move Alex 70", "hit Alex Bob", "die Alex");
		has(run(null, "join Bob", "Bob /stats"), "[Bob] §cDeine §cKills: §71\n");
	}
}
