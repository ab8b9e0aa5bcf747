package com.galsanex.methods;

import com.galsanex.lebendazu;
import com.galsanex.vars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;

public class customizeHealth {

	public static lebendazu plugin;

	public customizeHealth(lebendazu plugin){
		pluginInfo.plugin = plugin;
	}

	public static void setPlayerMaxHealth(Player p){

		Damageable d = p;
		boolean check = true;
		boolean first = true;

		for(String gName : pluginInfo.getGroups()){

			String permtocheckfor = vars.groupPerm+"."+gName;

			if(check){

				if(p.isOp()){

					if(first){
						d.setMaxHealth(pluginInfo.getGroupHealth(gName));
						first = false;
					}else{

						if(d.getMaxHealth() < pluginInfo.getGroupHealth(gName))
							d.setMaxHealth(pluginInfo.getGroupHealth(gName));

					}

				}else{
					if(p.hasPermission(permtocheckfor)){

						d.setMaxHealth(pluginInfo.getGroupHealth(gName));
						check = false;

					}else{

						d.setMaxHealth(pluginInfo.getDefaultMaxHealth());

					}
				}
			}else{
				continue;
			}
		}
	}

	public void setMaxHealthForPlayer(Player p, double health){
		Damageable d = p;
		d.setMaxHealth(health);
	}

	public static void setPlayerHealth(Player p){

		if(p.isOnline()){

			Damageable d = p;
			d.setHealth(d.getMaxHealth());

		}

	}

	public static void setPlayerCustomHealth(Player p, Double health){
		if(p.isOnline()){

			Damageable d = p;
			d.setMaxHealth(health);
			d.setHealth(d.getMaxHealth());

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
