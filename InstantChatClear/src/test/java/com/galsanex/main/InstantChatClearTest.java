/*
 * Checks the InstantChatClear plugin by typing console lines into the stub server and counting
 * exact messages in its output. Colour codes written with & in the default config appear with § in
 * chat, so expectations can be read off the config. A global clear sends blank lines to the other
 * online players, while a local clear reaches only the sender.
 */
package com.galsanex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class InstantChatClearTest {

	static File config = new File("plugins/InstantChatClear/config.yml");

	// Startet den Server mit dem Plugin aus target/classes, tippt die Zeilen ein und gibt aus, was er schreibt
	static String server(BufferedReader lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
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
		String out = server("icc\n");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(yml.startsWith("# This plugin was made by exampleauthor\n# Plugin-Version: 1.0\n"));
		assertTrue(yml.contains("    Message: '&eiCC &7> '\n"));
		assertTrue(yml.contains("  GlobalChatToAll: '&7The Chat has been cleared by &e%player% &7!!'\n"));
		// With nobody online, the console gets this reply instead of a confirmation.
		assertTrue(out.contains("§eiCC §7> §cNo players online !!\n"));
	}

	/**
	 * Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "aXbX" split
	 * on X gives three pieces, two occurrences. Pattern.quote stops "[" in the texts being read as
	 * regex.
	 */
	static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void iccAndItsAliasesClearEveryChat() throws Exception {
		String out = server("join Alice op\njoin Bob\nAlice: /icc\nAlice: /cc\nAlice: /cchat\nAlice: /cclear\nAlice: /chatclear\nAlice: /clearchat\nicc\n");
		// Each of the six spellings is one command, so Bob is told six times and Alice gets six
		// confirmations.
		assertEquals(6, count(out, "[Bob] §eiCC §7> §7The Chat has been cleared by §eAlice §7!!\n"));
		assertEquals(6, count(out, "[Alice] §eiCC §7> §a§7You have cleared the Chat !!\n"));
		// 150 leere Zeilen schieben den alten Chat hinaus
		assertTrue(out.contains("[Bob] \n" + String.join("", Collections.nCopies(150, "[Bob]  \n")) + "[Bob] §eiCC"));
		assertTrue(out.contains("[Bob] §eiCC §7> §7The Chat has been cleared by §eConsole §7!!\n"));
		// The console's confirmation has other colours and a lowercase "chat", unlike the
		// player's.
		assertTrue(out.contains("\n§eiCC §7> §aYou have cleared the chat !!\n"));
	}

	@Test
	public void iclAndItsAliasesClearOnlyOwnChat() throws Exception {
		// Bob lacks ichatclear.local and is refused. Carl clears with three spellings, while "/icl
		// x" with an argument only gets the help hint. The console is refused outright.
		String out = server("join Bob\njoin Carl ichatclear.local\nBob: /icl\nCarl: /icl\nCarl: /cl\nCarl: /clocal\nCarl: /icl x\nicl\n");
		assertTrue(out.contains("[Bob] §eiCC §7> §cNo permissions !!\n"));
		assertEquals(3, count(out, "[Carl] §eiCC §7> §a§7Your Chat has been cleared !!\n"));
		// Carl's local clears send no blank lines to Bob.
		assertFalse(out.contains("[Bob]  \n"));
		assertTrue(out.contains("[Carl] §eiCC §7> §cType /icc help to get help !!\n"));
		assertTrue(out.contains("\n§eiCC §7> §cOnly players can perform this command !!\n"));
	}

	@Test
	public void reloadReadsConfigEditedByHand() throws Exception {
		// The first "icc" still uses the old text although the file was already edited; Bob sees
		// "Chat weg" only after "icc reload".
		BufferedReader lines = new BufferedReader(new StringReader("join Bob\nicc\nicc reload\nicc\n")) {
			@Override
			public String readLine() throws IOException {
				// config.yml wird bei laufendem Server von Hand geändert
				String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
				Files.write(config.toPath(), yml.replace("The Chat has been cleared", "Chat weg").getBytes("UTF-8"));
				return super.readLine();
			}
		};
		String out = server(lines);
		assertTrue(out.contains("[Bob] §eiCC §7> §7The Chat has been cleared by §eConsole §7!!\n"));
		assertTrue(out.contains("\n§eiCC §7> §aConfig reloaded !!\n"));
		assertTrue(out.contains("[Bob] §eiCC §7> §7Chat weg by §eConsole §7!!\n"));
	}

	@Test
	public void helpAndReloadNeedTheirPermissions() throws Exception {
		String out = server("join Alice ichatclear.global\njoin Bob\njoin Carl ichatclear.reload\n"
				+ "Bob: /icc\nBob: /icc reload\nBob: /icc help\nAlice: /icc help\nCarl: /icc reload\nicc help\nicc foo\n");
		// Bob holds no permission, so /icc, reload and help are each refused once; Carl's
		// ichatclear.reload alone is enough for reload.
		assertEquals(3, count(out, "[Bob] §eiCC §7> §cNo permissions !!\n"));
		assertTrue(out.contains("[Alice] §7> §6/icl §7- clears your local chat\n"));
		assertTrue(out.contains("[Carl] §eiCC §7> §aConfig reloaded !!\n"));
		assertTrue(out.contains("\n§7> §6/icc reload §7- reloads the config\n"));
		assertTrue(out.contains("\n§eiCC §7> §cType /icc help to get help !!\n"));
	}
}
