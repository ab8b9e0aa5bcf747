// Stellvertreter für org.bukkit.event.Listener der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.event;

public interface Listener {
}
