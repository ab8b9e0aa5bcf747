// Stellvertreter für org.bukkit.OfflinePlayer der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	boolean isOnline();

	Player getPlayer();

	boolean isBanned();

	boolean hasPlayedBefore();
}
