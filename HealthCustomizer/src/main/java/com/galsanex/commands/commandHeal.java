package com.galsanex.commands;

import com.galsanex.lebendazu;
import com.galsanex.methods.pluginInfo;
import com.galsanex.msgs;
import com.galsanex.vars;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * Handles /heal. A player with the admin permission heals himself with no argument, or heals an
 * online player by name. The console may only heal a named player, and it needs no permission.
 */
public class commandHeal implements CommandExecutor
{
	// Alle wichtigen Informationen über das Plugin
	public static lebendazu plugin;

	// Commandkonstruktor
	public commandHeal(lebendazu plugin)
    {
        pluginInfo.plugin = plugin;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Player reference, null by default
		Player p = null;
	  
		// Wenn der, der testet, ein Spieler ist
		// Spielerreferenz wird gesetzt
		if (sender instanceof Player)
		    p = (Player)sender;
			      
		// Permissionnode setzen
		String perm = vars.adminPerm;
			      
		if (cmd.getName().equalsIgnoreCase("heal")) 
		{
			// Wenn Spielerreferenz erfolgreich gesetzt wurde
			if (p != null)
			{	    
				// Wenn nur der Befehl /heal eingegebene wurde
				if (args.length == 0)
				{
					if (p.hasPermission(perm)) 
					{ 
						// A heal fills health to the current max, puts out fire, sets food to 20
						// and clears every potion effect. The other two heal blocks below repeat
						// these steps.
						p.setHealth(p.getMaxHealth()); 
						p.setFireTicks(0);
						p.setFoodLevel(20);
						// Each effect is removed by its type, so good and bad effects are both
						// cleared.
						for (PotionEffect effect : p.getActivePotionEffects())
						{
							p.removePotionEffect(effect.getType());
						}
						p.sendMessage(msgs.prefix + "You have been healed");
						return false;
					} 
					else
						p.sendMessage(msgs.prefix + msgs.nopermissions);
				}
				// Wenn zusätzlich zum Befehl /heal ein Spieler angegeben wurde 
				else if (args.length == 1)
				{
					// The lookup also matches players who are not online. Only an online match is
					// healed; for any other match the reply says the player is not online.
					if (p.hasPermission(perm)) 
					{ 
						// sucht nach dem Spieler, auch wenn er nicht online ist
						OfflinePlayer op = Bukkit.getServer().getOfflinePlayer(args[0]);
						
						// geprüft, ob der Spieler online ist
						if(op.isOnline())
						{
							// Online-Spieler aus der Offlinereferenz holen
							Player t = op.getPlayer();
							
							t.setHealth(t.getMaxHealth()); 
							t.setFoodLevel(20);
							t.setFireTicks(0);
							for (PotionEffect effect : t.getActivePotionEffects())
							{
								t.removePotionEffect(effect.getType());
							}
							t.sendMessage(msgs.prefix + "You have been healed");
							
							p.sendMessage(msgs.prefix + "You have healed player " + msgs.vorhebefarbe + t.getName());
							return false;
						}
						// Wenn der Spieler nicht online ist
						else
						p.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + op.getName() + msgs.normalefarbe + " is not online");
					} 
					else
						p.sendMessage(msgs.prefix + msgs.nopermissions);
				}
				else
					p.sendMessage(msgs.prefix + "Incorrect usage: " + msgs.vorhebefarbe + "/heal <player>");
				// Wenn die Spielerreferenz fehlgeschlagen ist, oder der Sender
				// Konsole ist
			} else
			{
				// das gleiche wie oben ohne Permission Abfrage
				if (args.length == 1)
				{
					// These are the same lookup and heal steps as the player branch. Here the
					// target's message ends in "!!", which sets console heals apart in the output.
					OfflinePlayer op = Bukkit.getServer().getOfflinePlayer(args[0]);
					
					if(op.isOnline())
					{
						Player t = op.getPlayer();
						
						t.setHealth(t.getMaxHealth()); 
						t.setFoodLevel(20);
						t.setFireTicks(0);
						for (PotionEffect effect : t.getActivePotionEffects())
						{
							t.removePotionEffect(effect.getType());
						}
						t.sendMessage(msgs.prefix + "You have been healed !!");
						
						sender.sendMessage(msgs.prefix + "You have healed player " + msgs.vorhebefarbe + t.getName());
						return false;
					}
					else
						sender.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + op.getName() + msgs.normalefarbe + " is not online");
				} 
				else
					sender.sendMessage(msgs.prefix + "Only players can heal thereself, try: " + msgs.vorhebefarbe + "/heal <player>");
			}
		}
		// Commands other than heal reach this line without any reply.
		return false;
	}
}
