// Stellvertreter für org.bukkit.configuration.file.FileConfiguration der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions(this);

	public FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	// Jeden Standardwert, der noch nicht gesetzt ist, übernehmen
	void copyDefaults() {
		// Copies only defaults added before copyDefaults(true) is called; in Bukkit the flag also
		// covers defaults added later.
		for (Map.Entry<String, Object> e : defaults.entrySet()) {
			if (get(e.getKey()) == null) {
				set(e.getKey(), e.getValue());
			}
		}
	}

	// Kopfzeilen als Kommentare, dann die Werte als YAML
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\r?\n")) {
				text.append("# ").append(line).append("\n");
			}
			text.append("\n");
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(map));
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
