/*
 * Serves the healthcustomizer command with the subcommands status, help, reload, info <player> and
 * set <player> <health>. It branches first on whether the sender is a player, then on the argument
 * count, then on the first argument. For players, every subcommand except help requires
 * vars.adminPerm. The console branch runs the same actions without permission checks, but its info
 * reply shows only the numeric health, without the heart rows. Reload rebuilds the folders and
 * config and then reapplies max health to online players through customizeHealth. Every path
 * returns false.
 */
package com.galsanex.commands;

import com.galsanex.lebendazu;
import com.galsanex.methods.customizeHealth;
import com.galsanex.methods.pluginInfo;
import com.galsanex.methods.registerConfig;
import com.galsanex.methods.registerFiles;
import com.galsanex.msgs;
import com.galsanex.vars;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandHealthcustomizer implements CommandExecutor
{	
	// Alle wichtigen Informationen über das Plugin
	public lebendazu plugin;

	// Commandkonstruktor
	public commandHealthcustomizer(lebendazu plugin)
	{
	    // Kept per instance because status reads the plugin version from it and reload hands it to
	    // registerFiles and registerConfig.
	    this.plugin = plugin;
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
		
		// Zu benutzende Message wird konstruiert
		String helpmsg = msgs.normalefarbe 
						 + "§m-----------------" + msgs.vorvorhebefarbe + "HealthCustomizer" + msgs.normalefarbe + "§m------------------" + "\n"
						 + msgs.vorzeichen + msgs.vorhebefarbe + "/heal [player] " + msgs.normalefarbe + "- heals the player you've selected" + "\n"
						 + msgs.vorzeichen + msgs.vorhebefarbe + "/hc status " + msgs.normalefarbe + "- get the status of HC" + "\n"
						 + msgs.vorzeichen + msgs.vorhebefarbe + "/hc info <player> " + msgs.normalefarbe + "- get health of player" + "\n"
						 + msgs.vorzeichen + msgs.vorhebefarbe + "/hc reload " + msgs.normalefarbe + "- reloads the plugin" + "\n"
						 + msgs.vorzeichen + msgs.vorhebefarbe + "/hc set <player> <health> " + msgs.normalefarbe + "- sets a players max health" + "\n"
						 + msgs.vorzeichen + msgs.normalefarbe +"Type " + msgs.vorhebefarbe + "/hcg help" + msgs.normalefarbe + " to open the group helpmenu" + "\n"
						 + msgs.normalefarbe + "§m-------------------------------------------------";
		
		// Wenn das vom Command healthcustomizer
		if (cmd.getName().equalsIgnoreCase("healthcustomizer")) 
		{
			// Wenn Spielerreferenz erfolgreich gesetzt wurde
			if (p != null)
			{
				// Wenn genau ein Argument angegeben wurde
				if (args.length == 1)
				{
					// Abfrage, ob das erste Argument einer dieser ist und das Entsprechende wird durchgeführt
					if (args[0].equalsIgnoreCase("status"))
					{
						if (p.hasPermission(perm)) 
						{ 
							p.sendMessage(msgs.normalefarbe + "§m-----------------" + msgs.vorvorhebefarbe + "HC-Status" + msgs.normalefarbe + "§m------------------");
							p.sendMessage(msgs.vorzeichen + "HealthCustomizer v" + msgs.vorhebefarbe + plugin.getDescription().getVersion());
							p.sendMessage(msgs.vorzeichen + "Default-Health: " + msgs.vorhebefarbe + pluginInfo.getDefaultMaxHealth());
							p.sendMessage(msgs.vorzeichen + "Groupamount: " + msgs.vorhebefarbe + pluginInfo.getGroupAmount());
							p.sendMessage(msgs.normalefarbe + "§m-------------------------------------------");
						} 
						else
							p.sendMessage(msgs.prefix + msgs.nopermissions);
					}
					else if (args[0].equalsIgnoreCase("help"))
						p.sendMessage(helpmsg);
					else if (args[0].equalsIgnoreCase("reload"))
					{
						if (p.hasPermission(perm)) 
						{ 
							// Ordner erstellen
							new registerFiles(plugin);
							
							// Config laden und/oder erstellen
							try 
							{
								// An IOException here is only printed, so the reload still carries
								// on, reloads the config and reports completion.
								new registerConfig(plugin);
							} 
							catch (IOException e) 
							{
								e.printStackTrace();
							}
							
							// Order matters: folders are created first, then the config file, then
							// it is reloaded, and only afterwards are the online players' max
							// health values reapplied.
							plugin.reloadConfig();
							
							customizeHealth.setOnlinePlayersMaxHealth();
							
							p.sendMessage(msgs.prefix + "Reload complete");
						} 
						else
							p.sendMessage(msgs.prefix + msgs.nopermissions);
					}
			    	// Wenn keiner es ist, egal, schicken wir die Helpmessage
					else
						p.sendMessage(msgs.prefix + msgs.helpmsg);
				}
				// Wenn zwei Argumente angegeben wurden
				else if (args.length == 2)
				{
					if (args[0].equalsIgnoreCase("info"))
					{
						if (p.hasPermission(perm)) 
						{ 
							// Returns null when no online player matches, which leads to the
							// not-online reply below.
							Player t = Bukkit.getPlayer(args[1]);
							if (t != null)
							{
								// The name echoed is the one typed in args[1], not the matched
								// player's own name.
								p.sendMessage(msgs.prefix + "Spieler: " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " hat " + msgs.vorvorhebefarbe + t.getHealth() + msgs.normalefarbe + "/" + msgs.vorvorhebefarbe + t.getMaxHealth());
								
								// Each full heart stands for 2 health points, so voll counts whole
								// pairs: health 15 gives floor(7.5) = 7.
								int voll = (int) Math.floor(t.getHealth()/2);
								int halb;
								// This simplifies to voll != health/2, which is true only when
								// health/2 has a fraction. For health 15 and max 20, 7 + 20 - 7.5
								// = 19.5 differs from 20, so halb = 1; health 14 gives 7 + 20 - 7
								// = 20, so halb = 0.
								if ((voll + t.getMaxHealth() - (t.getHealth()/2)) != (t.getMaxHealth()))
									halb = 1;
								else
									halb = 0;
								// Empty hearts fill up to max/2, so max 20 with health 15 leaves
								// 10 - 8 = 2. With an odd max this can be fractional or negative:
								// max 19 at full health gives 9.5 - 10 = -0.5.
								double leer = (t.getMaxHealth()/2) - (voll + halb);
								
								String health = "";
								
				            	for (int i=0; i<voll; i++)
				            	{
				            		health = health + "❤";
				            	}
				            	for (int i=0; i<halb; i++)
				            	{
				            		health = health + "♥";
				            	}
				            	// intValue truncates toward zero, so a fractional or negative leer
				            	// such as -0.5 adds no empty hearts.
				            	for (int i=0; i<Double.valueOf(leer).intValue(); i++)
				            	{
				            		health = health + "♡";
				            	}
				            	
								String message = "";
								int linenumber = 1;
								
								// Herzen in Zeilen zu je 10 aufteilen
				            	while (health.length() > 10)
				            	{
				            		// Each heart symbol is a single char, so length and substring
				            		// count hearts. A 20-heart bar (max 40) yields rows 1 and 2
				            		// with ten hearts each.
				            		message = message + msgs.vorhebefarbe + linenumber + msgs.normalefarbe + ". - " + msgs.vorvorhebefarbe + health.substring(0, 10) + msgs.normalefarbe + "\n";
				            		health = health.substring(10);
				            		linenumber++;
				            	}
				            	// Adds the remaining hearts, at most ten. Because the loop tests >
				            	// 10, an exactly ten-heart remainder lands here rather than in the
				            	// loop, and this last row has no trailing line break.
				            	if (health.length() > 0)
				            		message = message + msgs.vorhebefarbe + linenumber + msgs.normalefarbe + ". - " + msgs.vorvorhebefarbe + health + msgs.normalefarbe;
				            	
				            	p.sendMessage(message);
				            	
				            	return false;
							}
							else
	      						p.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " not online");
						} 
					}
				}
				else if (args.length == 3)
				{
					if (args[0].equalsIgnoreCase("set"))
					{
						if (p.hasPermission(perm)) 
						{ 
							Player t = Bukkit.getPlayer(args[1]);
							if (t != null)
							{
								// 0 doubles as the invalid marker: a failed parse leaves it at 0,
								// so both non-numeric input and an explicit 0 are rejected below.
								double health = 0;
								try {
								    health = Double.parseDouble(args[2]);
								} catch (NumberFormatException e) {
									
								}
			    		
								if (health == 0)
				    				p.sendMessage(msgs.prefix + "Health has to be give in number format (e.g. 20 or 20.0)");
				    			else
				    			{
				    				// Any other parsed value, negative ones included, is handed to
				    				// customizeHealth unchanged.
				    				customizeHealth.setPlayerCustomHealth(t, health);
				    				p.sendMessage(msgs.prefix + "Health for player " + msgs.vorhebefarbe + t.getName() + msgs.normalefarbe + " has been set to " + msgs.vorhebefarbe + health);
				    			}
			    			}
			    			else
			    				p.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " not online");
						} 
						else
							p.sendMessage(msgs.prefix + msgs.nopermissions);
					}
					else
						p.sendMessage(msgs.prefix + msgs.helpmsg);
				}
				else
					p.sendMessage(msgs.prefix + msgs.helpmsg);
			}
			else
			{
				// das gleiche wie oben ohne Permission Abfrage
				if (args.length == 1)
				{
					// The console branch mirrors the player branch but skips all permission
					// checks.
					if (args[0].equalsIgnoreCase("status"))
					{
						sender.sendMessage(msgs.normalefarbe + "§m-----------------" + msgs.vorvorhebefarbe + "HC-Status" + msgs.normalefarbe + "§m------------------");
						sender.sendMessage(msgs.vorzeichen + "HealthCustomizer v" + msgs.vorhebefarbe + plugin.getDescription().getVersion());
						sender.sendMessage(msgs.vorzeichen + "Default-Health: " + msgs.vorhebefarbe + pluginInfo.getDefaultMaxHealth());
						sender.sendMessage(msgs.vorzeichen + "Groupamount: " + msgs.vorhebefarbe + pluginInfo.getGroupAmount());
						sender.sendMessage(msgs.normalefarbe + "§m-------------------------------------------");
					}
					else if (args[0].equalsIgnoreCase("help"))
						sender.sendMessage(helpmsg);
					else if (args[0].equalsIgnoreCase("reload"))
					{
						// Ordner erstellen
						new registerFiles(plugin);
						
						// Config laden und/oder erstellen
						try 
						{
							// Same reload order as the player branch; a failed config write is
							// only printed.
							new registerConfig(plugin);
						} 
						catch (IOException e) 
						{
							e.printStackTrace();
						}
						
						plugin.reloadConfig();
						
						customizeHealth.setOnlinePlayersMaxHealth();
						
						sender.sendMessage(msgs.prefix + "Reload complete");
					}	    	
					else
						sender.sendMessage(msgs.prefix + msgs.helpmsg);
				}
				else if (args.length == 2)
				{
					// Unlike the player branch, console info sends just the numeric health line,
					// without heart rows.
					if (args[0].equalsIgnoreCase("info"))
					{
						Player t = Bukkit.getPlayer(args[1]);
						if (t != null)
							sender.sendMessage(msgs.prefix + "Spieler: " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " hat " + msgs.vorvorhebefarbe + t.getHealth() + msgs.normalefarbe + "/" + msgs.vorvorhebefarbe + t.getMaxHealth());
						else
							sender.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " not online");
					}
				}
				else if (args.length == 3)
				{
					if (args[0].equalsIgnoreCase("set"))
					{
						Player t = Bukkit.getPlayer(args[1]);
						if (t != null)
						{
							double health = 0;
							try {
							    // Same 0-as-invalid rule as the player set command.
							    health = Double.parseDouble(args[2]);
							} catch (NumberFormatException e) {
								
							}
		    		
							if (health == 0)
			    				sender.sendMessage(msgs.prefix + "Health has to be give in number format (e.g. 20 or 20.0)");
			    			else
			    			{
			    				customizeHealth.setPlayerCustomHealth(t, health);
			    				sender.sendMessage(msgs.prefix + "Health for player " + msgs.vorhebefarbe + t.getName() + msgs.normalefarbe + " has been set to " + msgs.vorhebefarbe + health);
			    			}
		    			}
		    			else
		    				sender.sendMessage(msgs.prefix + "Player " + msgs.vorhebefarbe + args[1] + msgs.normalefarbe + " not online");
					}
					else
						sender.sendMessage(msgs.prefix + msgs.helpmsg);
				}
				else
					sender.sendMessage(msgs.prefix + msgs.helpmsg);
			}
		}
		// Reached by every branch that did not return earlier; no path returns true.
		return false;
	}

}
