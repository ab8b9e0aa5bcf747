/*
 * Registers the join listener with the server's plugin manager, owned by the given plugin
 * instance.
 */
package com.galsanex.methods;

import com.galsanex.events.playerJoin;
import com.galsanex.lebendazu;

import org.bukkit.Bukkit;

public class registerEvents {
	
	public lebendazu plugin;

	public registerEvents(lebendazu plugin){
		this.plugin = plugin;
		//Events
		Bukkit.getPluginManager().registerEvents(new playerJoin(plugin), plugin);
	}

}
