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
		assertTrue(out.contains("§6§lAlice §5joined the first time.\n"));
	}
}
