/*
 * Reloads the configuration file into the shared lebendazu.fc, gives it a header and default
 * values, and saves it back. Running it again rereads the file, so hand edits are picked up. Keys
 * that already exist keep their values, because defaults are copied only where a key is missing.
 */
package com.galsanex.methods;

import com.galsanex.lebendazu;
import com.galsanex.vars;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class registerConfig {
	
	public lebendazu plugin;

	public registerConfig(lebendazu plugin) throws IOException{
		this.plugin = plugin;
		// config.yml neu einlesen, damit ein Reload Änderungen von Hand übernimmt
		FileConfiguration fc = lebendazu.fc = YamlConfiguration.loadConfiguration(lebendazu.c);
		FileConfigurationOptions fco = fc.options();
		// The header holds credit lines, the version taken from the plugin description, and a
		// block of text art, with lines joined by CRLF.
		fco.header(new StringBuilder()
				.append("This Plugin was made by exampledev\r\n")
				.append("Plugin Version " + lebendazu.getPlugin().getDescription().getVersion() + "\r\n")
				.append("Special Thanks to ExampleHelper\r\n")
				.append("\r\n")
				.append("\t        @@@@@@           @@@@@@").append("\r\n")
				.append("\t      @@@@@@@@@@       @@@@@@@@@@").append("\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t    @@@@@@@@@@@@@@   @@@@@@@@@@@@@@").append("\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t  @@@@@@@@@@@@@@@@@ @@@@@@@@@@@@@@@@@").append("\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t  @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t   @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t    @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t      @@@@@@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t@@@@@@@@@@@@@@@@@@@@@@@@").append("\r\n")
				.append("\t        @@@@@@@@@@@@@@@@@@@@@@@").append("\t\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t          @@@@@@@@@@@@@@@@@@@").append("\t\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t            @@@@@@@@@@@@@@@").append("\t\t\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t              @@@@@@@@@@@").append("\t\t\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t                @@@@@@@").append("\t\t\t\t\t\t\t\t\t@@@@@@@@").append("\r\n")
				.append("\t                  @@@").append("\t\t\t\t\t\t\t\t\t@@@@@@@@").toString()
				);
		// With this set, the header is written along with the file when it is saved.
		fco.copyHeader(true);
		
		//Default values for config
		fc.addDefault(vars.mainPath+".Health", 40.0);
		// On a fresh file these two defaults create the group section, which
		// pluginInfo.getGroupAmount reads directly.
		fc.addDefault(vars.groupPath+".ExtraGroup", 60.0);
		fc.addDefault(vars.groupPath+".VIPs", 80.0);
		// Copies each default into the configuration only where its key is absent, so the save
		// below writes them into the file.
		fco.copyDefaults(true);
		// Saves through lebendazu.fc, which is the same object as fc after the assignment above.
		lebendazu.fc.save(lebendazu.c);
	}

}
