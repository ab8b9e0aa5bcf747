// Stellvertreter für org.bukkit.entity.Player der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements OfflinePlayer, Damageable, CommandSender {

	private final String name;
	private final PrintStream out;

	// vom Server gesetzt
	public boolean op, online, banned, playedBefore;
	public final Set<String> permissions = new HashSet<String>();

	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, fireTicks;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	public Player getPlayer() {
		return online ? this : null;
	}

	public boolean isBanned() {
		return banned;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	// Jede Zeile der Nachricht als "[Name] Text"
	public void sendMessage(String message) {
		// Prints each line to the given stream with a name prefix, while Bukkit sends the message
		// to the player's client.
		for (String line : message.split("\n", -1)) {
			out.println("[" + name + "] " + line);
		}
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Takes any value here, while Bukkit throws IllegalArgumentException for health below zero or
	 * above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects);
	}

	public void removePotionEffect(PotionEffectType type) {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getType() == type) {
				effects.remove(effect);
			}
		}
	}
}
