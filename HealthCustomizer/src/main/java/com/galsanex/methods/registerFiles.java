/*
 * Creates the folder that holds the configuration file lebendazu.c, along with any missing parent
 * folders.
 */
package com.galsanex.methods;

import com.galsanex.lebendazu;

public class registerFiles {
	
	public lebendazu plugin;

	public registerFiles(lebendazu plugin){
		this.plugin = plugin;
		// Ordner plugins/HealthCustomizer erstellen
		lebendazu.c.getParentFile().mkdirs();
	}

}
