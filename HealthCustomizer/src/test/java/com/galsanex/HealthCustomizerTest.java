/*
 * Runs the HealthCustomizer plugin end to end in the stub server: each test deletes config.yml,
 * starts a server with the compiled plugin, types console lines into it and checks substrings of
 * the printed output and of the config file left on disk. A line like "Alice: /heal" runs a slash
 * command as that online player, and the replies are prefixed "[Alice]". Bare lines run as console
 * commands, except player actions such as join, hurt and quit. The config is always deleted first,
 * so the plugin writes its defaults again, and the expectations rest on default health 40 and the
 * groups ExtraGroup 60 and VIPs 80.
 */
package com.galsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class HealthCustomizerTest {

	/**
	 * Relative to the working directory; the plugin writes it on enable when it is missing.
	 */
	static File config = new File("plugins/HealthCustomizer/config.yml");

	// Startet den Server mit dem Plugin aus target/classes, tippt die Zeilen ein und gibt aus, was er schreibt
	static String server(BufferedReader lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// run returns only after the input ends and the plugins are disabled, so the output is
		// complete when decoded below; UTF-8 keeps hearts and section signs intact.
		Server.run(lines, new PrintStream(out, true, "UTF-8"), "../classes");
		return out.toString("UTF-8");
	}

	static String server(String lines) throws Exception {
		return server(new BufferedReader(new StringReader(lines)));
	}

	@Before
	public void neuerServer() {
		config.delete();
	}

	@Test
	public void enableWritesConfigAndRegistersCommands() throws Exception {
		String out = server("hc status\nhcg list\n");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(yml.startsWith("# This Plugin was made by exampledev\n# Plugin Version 1.0\n"));
		assertTrue(yml.contains("HealthCustomizer:\n  Health: 40.0\nHealthCustomizerGroups:\n  ExtraGroup: 60.0\n  VIPs: 80.0\n"));
		assertTrue(out.contains("§7> Default-Health: §340.0\n§7> Groupamount: §32\n"));
		assertTrue(out.contains("Groups: §bExtraGroup§7-§360.0§7, §bVIPs§7-§380.0\n"));
	}

	@Test
	public void joinSetsMaxHealthFromGroupOpOrDefault() throws Exception {
		// Alice is op and gets the highest group health, 80, without any group permission. Bob
		// gets VIPs 80 from healthcustomizer.group.VIPs. Carl falls back to the default 40, is
		// hurt to 35 and still has 35 after quit and rejoin.
		String out = server("join Alice op\njoin Bob healthcustomizer.group.VIPs\njoin Carl\nhurt Carl 5\nquit Carl\njoin Carl\n"
				+ "hc info Alice\nhc info Bob\nhc info Carl\n");
		assertTrue(out.contains("Spieler: §3Alice§7 hat §b80.0§7/§b80.0\n"));
		assertTrue(out.contains("Spieler: §3Bob§7 hat §b80.0§7/§b80.0\n"));
		// volle Gesundheit nur beim ersten Beitritt
		assertTrue(out.contains("Spieler: §3Carl§7 hat §b35.0§7/§b40.0\n"));
	}

	@Test
	public void healHealsSelfOrNamedPlayer() throws Exception {
		// Alice is op, so her maximum is 80: she is hurt to 77, then /heal fills her back to 80.
		// Bob at 40 is hurt to 35 and healed by Alice to 40.
		String out = server("join Alice op\njoin Bob\nhurt Alice 3\nhurt Bob 5\nAlice: /heal\nAlice: /heal Bob\nhc info Alice\nhc info Bob\n");
		assertTrue(out.contains("[Alice] §7[§bHC§7] You have been healed\n"));
		assertTrue(out.contains("[Bob] §7[§bHC§7] You have been healed\n[Alice] §7[§bHC§7] You have healed player §3Bob\n"));
		assertTrue(out.contains("Spieler: §3Alice§7 hat §b80.0§7/§b80.0\n"));
		assertTrue(out.contains("Spieler: §3Bob§7 hat §b40.0§7/§b40.0\n"));
	}

	@Test
	public void healRefusesWithoutPermissionOfflineOrWrongUsage() throws Exception {
		String out = server("join Alice op\njoin Bob\nhurt Bob 5\nBob: /heal\nhc info Bob\nAlice: /heal Nobody\nAlice: /heal Bob Carl\nheal\nheal Bob\n");
		assertTrue(out.contains("[Bob] §7[§bHC§7] §7You don't have permission for this command !!\n§7[§bHC§7] Spieler: §3Bob§7 hat §b35.0§7/§b40.0\n"));
		assertTrue(out.contains("[Alice] §7[§bHC§7] Player §3Nobody§7 is not online\n"));
		assertTrue(out.contains("[Alice] §7[§bHC§7] Incorrect usage: §3/heal <player>\n"));
		// Bare "heal" from the console is refused; "heal Bob" works, and Bob's message then ends
		// in " !!", unlike when a player heals him.
		assertTrue(out.contains("§7[§bHC§7] Only players can heal thereself, try: §3/heal <player>\n"));
		assertTrue(out.contains("[Bob] §7[§bHC§7] You have been healed !!\n§7[§bHC§7] You have healed player §3Bob\n"));
	}

	@Test
	public void statusNeedsAdminHelpDoesNot() throws Exception {
		String out = server("join Alice op\njoin Bob\nAlice: /hc status\nBob: /hc status\nBob: /hc help\nhc foo\n");
		assertTrue(out.contains("[Alice] §7> HealthCustomizer v§31.0\n[Alice] §7> Default-Health: §340.0\n"));
		assertTrue(out.contains("[Bob] §7[§bHC§7] §7You don't have permission for this command !!\n"));
		assertTrue(out.contains("[Bob] §7> §3/hc set <player> <health> §7- sets a players max health\n"));
		assertTrue(out.contains("§7[§bHC§7] §7Type §3/hc help §7for help\n"));
	}

	@Test
	public void reloadReadsConfigEditedByHand() throws Exception {
		// Rewrites config.yml before each line is read, so the first edit lands after onEnable has
		// written the defaults and overwrites them.
		BufferedReader lines = new BufferedReader(new StringReader("join Carl\nhc reload\nhc status\nhc info Carl\n")) {
			@Override
			public String readLine() throws IOException {
				// config.yml wird bei laufendem Server von Hand geändert
				String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
				Files.write(config.toPath(), yml.replace("Health: 40.0", "Health: 30.0").getBytes("UTF-8"));
				return super.readLine();
			}
		};
		String out = server(lines);
		assertTrue(out.contains("§7[§bHC§7] Reload complete\n"));
		assertTrue(out.contains("§7> Default-Health: §330.0\n"));
		// Carl joined at 40/40 before the reload and now shows 30/30, so the reload reapplies the
		// new default to online players.
		assertTrue(out.contains("Spieler: §3Carl§7 hat §b30.0§7/§b30.0\n"));
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("  Health: 30.0\n"));
	}

	@Test
	public void infoShowsHealthAndHeartsWithHalfHeart() throws Exception {
		String out = server("join Alice op\njoin Bob healthcustomizer.group.VIPs\nhurt Bob 5\nAlice: /hc info Bob\nAlice: /hc info Alice\nAlice: /hc info Nobody\n");
		assertTrue(out.contains("[Alice] §7[§bHC§7] Spieler: §3Bob§7 hat §b75.0§7/§b80.0\n[Alice] §31§7. - §b❤❤❤❤❤❤❤❤❤❤§7\n"));
		// Each row holds ten hearts of two health each, so a maximum of 80 gives four rows. At 75
		// the first three rows are full (60), and the fourth holds 15, which is seven full hearts,
		// one half and two empty.
		assertTrue(out.contains("[Alice] §33§7. - §b❤❤❤❤❤❤❤❤❤❤§7\n[Alice] §34§7. - §b❤❤❤❤❤❤❤♥♡♡§7\n"));
		// bei voller Gesundheit kein halbes Herz
		assertTrue(out.contains("[Alice] §34§7. - §b❤❤❤❤❤❤❤❤❤❤§7\n"));
		// Splitting with limit -1 keeps a trailing empty piece, so pieces minus one counts half
		// hearts in the whole output: only Bob's fourth row has one, and Alice at 80/80 has none.
		assertEquals(1, out.split("♥", -1).length - 1);
		assertTrue(out.contains("[Alice] §7[§bHC§7] Player §3Nobody§7 not online\n"));
	}

	@Test
	public void setChangesMaxHealthOnlyForNumbers() throws Exception {
		String out = server("join Bob\nhc set Bob 30\nhc set Bob abc\nhc set Nobody 30\nhc info Bob\n");
		assertTrue(out.contains("§7[§bHC§7] Health for player §3Bob§7 has been set to §330.0\n"));
		assertTrue(out.contains("§7[§bHC§7] Health has to be give in number format (e.g. 20 or 20.0)\n"));
		assertTrue(out.contains("§7[§bHC§7] Player §3Nobody§7 not online\n"));
		assertTrue(out.contains("Spieler: §3Bob§7 hat §b30.0§7/§b30.0\n"));
	}

	@Test
	public void groupsAreCreatedSavedAndDeleted() throws Exception {
		String out = server("hcg create Knights\nhcg create Knights\n");
		assertTrue(out.contains("§7[§bHC§7] You have created group: §3Knights\n"));
		assertTrue(out.contains("§7[§bHC§7] Group §3Knights§7 already exsits\n"));
		// The second server loads the config left by the first, because @Before runs once per
		// test. So Knights is still there with default health 40 and is listed last.
		out = server("join Alice op\njoin Bob\nAlice: /hcg list\nBob: /hcg delete Knights\nAlice: /hcg delete Knights\nAlice: /hcg delete Knights\nhcg list\nBob: /hcg help\n");
		assertTrue(out.contains("[Alice] §7[§bHC§7] Groups: §bExtraGroup§7-§360.0§7, §bVIPs§7-§380.0§7, §bKnights§7-§340.0\n"));
		assertTrue(out.contains("[Bob] §7[§bHC§7] §7You don't have permission for this command !!\n"));
		assertTrue(out.contains("[Alice] §7[§bHC§7] You have deleted group: §3Knights\n[Alice] §7[§bHC§7] Group §3Knights§7 doesn't exsit\n"));
		assertTrue(out.contains("\n§7[§bHC§7] Groups: §bExtraGroup§7-§360.0§7, §bVIPs§7-§380.0\n"));
		assertTrue(out.contains("[Bob] §7> §3/hcg create <group> §7- creates a new group\n"));
	}

	@Test
	public void groupHealthAppliesToOnlinePlayersAndOpsGetTheHighest() throws Exception {
		// After VIPs drops to 50, op Alice's highest group is ExtraGroup at 60, and online Bob's
		// maximum follows VIPs to 50 at once. "abc" and the unknown group Nobody change nothing.
		String out = server("join Alice op\njoin Bob healthcustomizer.group.VIPs\nhcg set VIPs 50\nhcg set VIPs abc\nhcg set Nobody 50\nhc info Alice\nhc info Bob\n");
		assertTrue(out.contains("§7[§bHC§7] Health for group §3VIPs§7 has been set to §350.0\n"));
		assertTrue(out.contains("§7[§bHC§7] Health has to be give in number format (e.g. 20 or 20.0)\n"));
		assertTrue(out.contains("§7[§bHC§7] Group §3Nobody§7 doesn't exsit\n"));
		assertTrue(out.contains("Spieler: §3Alice§7 hat §b60.0§7/§b60.0\n"));
		assertTrue(out.contains("Spieler: §3Bob§7 hat §b40.0§7/§b50.0\n"));
	}
}
