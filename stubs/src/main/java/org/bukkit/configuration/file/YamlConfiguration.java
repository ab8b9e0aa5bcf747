// Stellvertreter für org.bukkit.configuration.file.YamlConfiguration der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	// Eine fehlende oder leere Datei gibt eine leere Konfiguration
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		try {
			// Broken YAML throws here, unlike Bukkit, which logs it and returns an empty
			// configuration.
			map = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
	}
}
