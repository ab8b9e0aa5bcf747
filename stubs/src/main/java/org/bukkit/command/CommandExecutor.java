// Stellvertreter für org.bukkit.command.CommandExecutor der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
