// Stellvertreter für org.bukkit.plugin.PluginDescriptionFile der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	// Inhalt der plugin.yml
	private final Map<String, Object> yml;

	/**
	 * Nothing is checked here, while Bukkit rejects a plugin.yml that lacks name, version or main.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}

	public String getName() {
		return yml.get("name").toString();
	}

	public String getVersion() {
		return yml.get("version").toString();
	}

	public String getMain() {
		return yml.get("main").toString();
	}

	// Befehlsname mit seinen Aliasen
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, List<String>>> getCommands() {
		Object commands = yml.get("commands");
		return commands == null ? Collections.<String, Map<String, List<String>>>emptyMap() : (Map<String, Map<String, List<String>>>) commands;
	}
}
