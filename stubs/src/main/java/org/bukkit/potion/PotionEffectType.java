// Stellvertreter für org.bukkit.potion.PotionEffectType der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.potion;

/**
 * Empty here, while Bukkit defines the effect constants.
 */
public class PotionEffectType {
}
