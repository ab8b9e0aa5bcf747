/*
 * Checks the SClearChat plugin's global and local chat clearing in the stub server, including
 * which permission unlocks which command and that the console is turned away. Messages are counted
 * exactly, so each alias and each refusal can be traced to its output lines.
 */
package com.galsanex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SClearChatTest {

	static File config = new File("plugins/SClearChat/config.yml");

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
	public void enableWritesConfigAndRegistersCommands() throws Exception {
		String out = server("join Bob op\nBob: /cc\n");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(yml.contains("  GlobalChatToAll: '&7[&eClearChat&7] §7The Chat has been cleared by %player% !!'\n"));
		assertTrue(yml.contains("  LocalChatToPlayer: '&7[&eClearChat&7] §7Your Chat has been cleared!!'\n"));
		// Bob is op, so he may clear without any plugin permission.
		assertTrue(out.contains("[Bob] §7[§eClearChat§7] §7You have cleared the Chat !!\n"));
	}

	/**
	 * Counts occurrences as in the other tests; limit -1 keeps a match at the very end.
	 */
	static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void globalCommandsClearEveryChat() throws Exception {
		String out = server("join Alice sclearchat.global\njoin Bob\njoin Carl sclearchat.use\n"
				+ "Alice: /cc\nAlice: /cchat\nAlice: /cclear\nAlice: /chatclear\nCarl: /clearchat\nBob: /cc\n");
		// Alice's sclearchat.global covers four aliases, and Carl's sclearchat.use covers
		// /clearchat; Bob has neither, so his /cc clears nothing.
		assertEquals(4, count(out, "[Bob] §7[§eClearChat§7] §7The Chat has been cleared by Alice !!\n"));
		assertEquals(1, count(out, "[Bob] §7[§eClearChat§7] §7The Chat has been cleared by Carl !!\n"));
		assertEquals(4, count(out, "[Alice] §7[§eClearChat§7] §7You have cleared the Chat !!\n"));
		assertFalse(out.contains("cleared by Bob"));
		// 120 leere Zeilen schieben den alten Chat hinaus
		assertTrue(out.contains(String.join("", Collections.nCopies(120, "[Bob]  \n")) + "[Bob] §7[§eClearChat"));
	}

	@Test
	public void localCommandsClearOnlyOwnChat() throws Exception {
		String out = server("join Alice\njoin Bob sclearchat.local\njoin Carl sclearchat.use\nBob: /cl\nBob: /clocal\nCarl: /clocal\nAlice: /cl\n");
		assertEquals(2, count(out, "[Bob] §7[§eClearChat§7] §7Your Chat has been cleared!!\n"));
		assertEquals(1, count(out, "[Carl] §7[§eClearChat§7] §7Your Chat has been cleared!!\n"));
		// Alice has neither the local nor the use permission and receives nothing at all, not even
		// a refusal, so "[Alice]" never appears.
		assertFalse(out.contains("[Alice]"));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		String out = server("join Bob\ncc\ncl\n");
		assertEquals(2, count(out, "Only players can perform this command !!\n"));
		// The console gets one refusal for each of cc and cl, and Bob's chat is not cleared.
		assertFalse(out.contains("[Bob]"));
	}
}
