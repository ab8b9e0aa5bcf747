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
		assertTrue(out.contains("§eiCC §7> §cNo players online !!\n"));
	}
}
