// Stellvertreter für org.bukkit.command.CommandSender der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
