package com.galsanex;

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

public class HealthCustomizerTest {

	static File config = new File("plugins/HealthCustomizer/config.yml");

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
		String out = server("hc status\nhcg list\n");
		String yml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertTrue(yml.startsWith("# This Plugin was made by exampledev\n# Plugin Version 1.0\n"));
		assertTrue(yml.contains("HealthCustomizer:\n  Health: 40.0\nHealthCustomizerGroups:\n  ExtraGroup: 60.0\n  VIPs: 80.0\n"));
		assertTrue(out.contains("§7> Default-Health: §340.0\n§7> Groupamount: §32\n"));
		assertTrue(out.contains("Groups: §bExtraGroup§7-§360.0§7, §bVIPs§7-§380.0\n"));
	}
}
