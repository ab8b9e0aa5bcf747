// Stellvertreter für org.bukkit.potion.PotionEffect der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	/**
	 * Only the type is kept here, while Bukkit also takes a duration and an amplifier.
	 */
	public PotionEffect(PotionEffectType type) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
