// Stellvertreter für org.bukkit.command.PluginCommand der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	// Ohne setExecutor führt das Plugin selbst den Befehl aus
	public PluginCommand(String name, CommandExecutor plugin) {
		super(name);
		executor = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also sends usage text when this is false; this stub sends nothing.
		return executor.onCommand(sender, this, label, args);
	}
}
