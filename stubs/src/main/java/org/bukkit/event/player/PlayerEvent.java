// Stellvertreter für org.bukkit.event.player.PlayerEvent der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

	private final Player player;
	// Beitritts-, Verlassens- oder Kicktext
	protected String message;

	public PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}
}
