/*
 * Checks that the MessageCustomizer plugin replaces the stub server's join, quit, kick, ban and
 * refused-login texts with the ones from its config, and leaves them alone when the entries are
 * disabled. Each test starts without a config, so the defaults the plugin writes define the
 * expected texts.
 */
package com.galsanex.main;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MessageCustomizerTest {

	static File config = new File("plugins/MessageCustomizer/config.yml");

	// Startet den Server mit dem Plugin aus target/classes, tippt die Zeilen ein und gibt aus, was er schreibt
	static String server(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(new BufferedReader(new StringReader(lines)), new PrintStream(out, true, "UTF-8"), "../classes");
		return out.toString("UTF-8");
	}

	@Before
	public void neuerServer() {
		config.delete();
	}

	@Test
	public void enableWritesConfigAndRegistersListener() throws Exception {
		String out = server("join Alice\n");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(yml.startsWith("# This Plugin was made by plugindev\n# Plugin MessageCustomizer Version 0.9\n"));
		assertTrue(yml.contains("  FirstJoinMessage:\n    Message: '&6&l%player% &5joined the first time.'\n    Enabled: 'true'\n"));
		// Alice has never joined, so her first join shows the first-join text with its & codes
		// turned into §.
		assertTrue(out.contains("§6§lAlice §5joined the first time.\n"));
	}

	@Test
	public void joinAndLeaveMessages() throws Exception {
		String out = server("join Alice\nquit Alice\njoin Alice\n");
		// After quitting, Alice counts as having played before, so her rejoin gets the ordinary
		// join text.
		assertTrue(out.contains("§6§lAlice §5joined the first time.\n§7[§c-§7] §cAlice §7left the game.\n§7[§a+§7] §aAlice §7joined the game.\n"));
	}

	@Test
	public void kickAndBanReasons() throws Exception {
		String out = server("join Bob\nkick Bob\njoin Bob\nban Bob\n");
		assertTrue(out.contains("\n§7[§eServer§7] You have been kicked.\n"));
		assertTrue(out.contains("\n§7[§eServer§7] You have been banned.\n"));
	}

	@Test
	public void refusedLoginMessages() throws Exception {
		String out = server("login Carl full\nlogin Carl whitelist\nlogin Carl banned\n");
		// Each refusal reason gets its own replacement text.
		assertTrue(out.contains("§7[§eServer§7] Server is full.\n§7[§eServer§7] You are not whitelisted.\n§7[§eServer§7] You have been banned.\n"));
	}

	@Test
	public void messagesStayTheServersWhenNotEnabled() throws Exception {
		server("");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		// The first, empty run only writes the default config. Turning every quoted 'true' into
		// false disables all entries, and the second run loads that file, so the stub's own texts
		// appear.
		Files.write(config.toPath(), yml.replace("'true'", "false").getBytes("UTF-8"));
		String out = server("join Alice\nquit Alice\njoin Alice\nkick Alice\njoin Bob\nban Bob\nlogin Carl full\nlogin Carl whitelist\nlogin Carl banned\n");
		assertTrue(out.contains("Alice joined the game\nAlice left the game\nAlice joined the game\nKicked from the server\n"));
		assertTrue(out.contains("You are banned from this server\nLogin refused: full\nLogin refused: whitelist\nLogin refused: banned\n"));
	}
}
