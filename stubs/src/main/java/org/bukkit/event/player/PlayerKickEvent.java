// Stellvertreter für org.bukkit.event.player.PlayerKickEvent der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {

	public PlayerKickEvent(Player player, String reason) {
		super(player, reason);
	}

	public String getReason() {
		return message;
	}

	public void setReason(String reason) {
		message = reason;
	}
}
