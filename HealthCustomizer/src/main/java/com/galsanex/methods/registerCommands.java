/*
 * Binds the three plugin commands to their executors, each given the plugin instance.
 */
package com.galsanex.methods;

import com.galsanex.commands.commandHeal;
import com.galsanex.commands.commandHealthcustomizer;
import com.galsanex.commands.commandHealthcustomizerGroup;
import com.galsanex.lebendazu;

public class registerCommands {

	public lebendazu plugin;

	public registerCommands(lebendazu plugin){
		this.plugin = plugin;
		//Commands
		plugin.getCommand("heal").setExecutor(new commandHeal(plugin));
		plugin.getCommand("healthcustomizer").setExecutor(new commandHealthcustomizer(plugin));
		plugin.getCommand("healthcustomizergroup").setExecutor(new commandHealthcustomizerGroup(plugin));
	}

}
