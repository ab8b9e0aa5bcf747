/*
 * On every join, sets the player's maximum health through customizeHealth. It sets the player's
 * current health as well only on their first join.
 */
package com.galsanex.events;

import com.galsanex.lebendazu;
import com.galsanex.methods.customizeHealth;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class playerJoin implements Listener {
	public lebendazu plugin;
	
	public playerJoin(lebendazu plugin) {
	    this.plugin = plugin;
	  }

	@EventHandler
	public void on_playerJoin(PlayerJoinEvent ev) throws IOException {
		if(ev.getPlayer() instanceof Player) {
			Player p = ev.getPlayer();
			customizeHealth.setPlayerMaxHealth(p);
			// Returning players keep their saved current health.
			if(!p.hasPlayedBefore()) {
				customizeHealth.setPlayerHealth(p);
			}
		}
	}
}
