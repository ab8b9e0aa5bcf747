// Stellvertreter für org.bukkit.entity.Damageable der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.entity;

public interface Damageable {

	double getHealth();

	double getMaxHealth();

	void setHealth(double health);

	void setMaxHealth(double health);
}
