// Stellvertreter für org.bukkit.configuration.file.FileConfigurationOptions der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private final FileConfiguration config;
	String header;
	/**
	 * Stored but never read by save here; in Bukkit it decides whether the header of the defaults
	 * is used.
	 */
	private boolean copyHeader = true;

	FileConfigurationOptions(FileConfiguration config) {
		this.config = config;
	}

	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public boolean copyHeader() {
		return copyHeader;
	}

	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		if (value) {
			config.copyDefaults();
		}
		return this;
	}
}
