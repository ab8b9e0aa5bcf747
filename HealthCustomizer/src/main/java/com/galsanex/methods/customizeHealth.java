/*
 * Sets players' maximum and current health from group values in the configuration, read through
 * pluginInfo. The two loop methods apply the per-player methods to everyone online.
 * setPlayerHealth only refills to the current maximum, so setPlayerMaxHealth must run first for a
 * refill to use a group value.
 */
package com.galsanex.methods;

import com.galsanex.lebendazu;
import com.galsanex.vars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class customizeHealth {

	public static lebendazu plugin;

	public customizeHealth(lebendazu plugin){
		pluginInfo.plugin = plugin;
	}

	/**
	 * Operators get the highest group value, so groups of 60 and 80 give 80. Other players take
	 * the first group, in getGroups order, whose permission they hold. Each group before it that
	 * they lack resets them to the default. With no groups configured, nothing is changed.
	 */
	public static void setPlayerMaxHealth(Player p){

		boolean check = true;
		boolean first = true;

		for(String gName : pluginInfo.getGroups()){

			String permtocheckfor = vars.groupPerm+"."+gName;

			if(check){

				if(p.isOp()){

					if(first){
						p.setMaxHealth(pluginInfo.getGroupHealth(gName));
						first = false;
					}else{

						if(p.getMaxHealth() < pluginInfo.getGroupHealth(gName))
							p.setMaxHealth(pluginInfo.getGroupHealth(gName));

					}

				}else{
					if(p.hasPermission(permtocheckfor)){

						p.setMaxHealth(pluginInfo.getGroupHealth(gName));
						check = false;

					}else{

						p.setMaxHealth(pluginInfo.getDefaultMaxHealth());

					}
				}
			}else{
				continue;
			}
		}
	}

	public void setMaxHealthForPlayer(Player p, double health){
		p.setMaxHealth(health);
	}

	public static void setPlayerHealth(Player p){

		if(p.isOnline()){

			p.setHealth(p.getMaxHealth());

		}

	}

	public static void setPlayerCustomHealth(Player p, Double health){
		if(p.isOnline()){

			p.setMaxHealth(health);
			p.setHealth(p.getMaxHealth());

		}
	}

	public static void setOnlinePlayersHealth(){

		for(Player op : Bukkit.getOnlinePlayers()){

			setPlayerHealth(op);

		}

	}

	public static void setOnlinePlayersMaxHealth(){

		for(Player op : Bukkit.getOnlinePlayers()){

			setPlayerMaxHealth(op);

		}

	}

}
