// Stellvertreter für org.bukkit.command.Command der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	// Name aus der plugin.yml, auch wenn ein Alias getippt wurde
	public String getName() {
		return name;
	}
}
