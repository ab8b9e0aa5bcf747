/*
 * Handles the healthcustomizergroup command, which lists, creates and deletes groups kept by
 * pluginInfo and sets each group's health. Senders are first split into players and non-players.
 * They are then split by argument count (1, 2 or 3), and finally by the first argument, compared
 * case-insensitively. Players must hold vars.adminPerm for list, create, delete and set.
 * Non-player senders such as the console get the same actions with no permission check. After a
 * group's health changes, customizeHealth reapplies maximum health to online players.
 */
package com.galsanex.commands;

import com.galsanex.lebendazu;
import com.galsanex.methods.customizeHealth;
import com.galsanex.methods.pluginInfo;
import com.galsanex.msgs;
import com.galsanex.vars;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandHealthcustomizerGroup implements CommandExecutor {
	public lebendazu plugin;
	
	public commandHealthcustomizerGroup(lebendazu plugin) {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Stays null for any non-player sender, and that null later selects the branch that skips
		// permission checks.
		Player p = null;
		if (sender instanceof Player) {
			p = (Player)sender;
		}
		
		String perm = vars.adminPerm;
		// Full help text sent only for "help"; any other unrecognized input gets the shorter
		// msgs.helpmsg instead. The msgs colour prefixes go before each piece, and §m makes the
		// dash lines strike-through.
		String helpmsg = msgs.normalefarbe + "§m-----------------" + msgs.vorvorhebefarbe + 
				"HealthCustomizer" + msgs.normalefarbe + "§m------------------" + "\n" + 
				msgs.vorzeichen + msgs.vorhebefarbe + "/hcg list " + msgs.normalefarbe +
				"- lists all available groups" + "\n" + 
				msgs.vorzeichen + msgs.vorhebefarbe + "/hcg create <group> " + msgs.normalefarbe +
				"- creates a new group" + "\n" + 
				msgs.vorzeichen + msgs.vorhebefarbe + "/hcg delete <group> " + msgs.normalefarbe +
				"- deletes the selected group" + "\n" + 
				msgs.vorzeichen + msgs.vorhebefarbe + "/hcg set <group> <health> " + msgs.normalefarbe +
				"- sets the health of groups" + "\n" + 
				msgs.normalefarbe + "§m-------------------------------------------------";
		
		// Any other command name skips every branch and reaches return false with nothing sent.
		if(cmd.getName().equalsIgnoreCase("healthcustomizergroup")) {
			if(p != null) {
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("list")) {
						if(p.hasPermission(perm)) {
							String msg = msgs.prefix+"Groups: ";
							// st keeps the reference of the starting string so the loop can tell
							// when it is on its first pass.
							String st = msg;
							for (String s : pluginInfo.getGroups()) {
								// This is a reference comparison: each concatenation makes a new
								// String, so msg is the same object as st only before the first
								// group is added. For groups A (health 20) and B (health 10), the
								// text becomes "Groups: A-20, B-10", and only the first entry has
								// no leading comma. With no groups, only "Groups: " is sent.
								if(msg == st) {
									msg = msg + msgs.vorvorhebefarbe + s + 
											msgs.normalefarbe + "-" 
											+ msgs.vorhebefarbe + pluginInfo.getGroupHealth(s);
								}else {
									msg = msg + msgs.normalefarbe +", " + msgs.vorvorhebefarbe + s + 
											msgs.normalefarbe + "-" 
											+ msgs.vorhebefarbe + pluginInfo.getGroupHealth(s);
								}
							}
							p.sendMessage(msg);
						}else {
							p.sendMessage(msgs.prefix + msgs.nopermissions);
						}
					}else if(args[0].equalsIgnoreCase("help")) {
						p.sendMessage(helpmsg);
					}else {
						p.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("create")) {
						if(p.hasPermission(perm)) {
							String gName = args[1];
							
							// Create runs only when checkGroupName reports no such group;
							// otherwise the name is reported as existing and nothing is written.
							if(!pluginInfo.checkGroupName(gName)) {
								try {
									pluginInfo.createGroup(gName);
								} catch (IOException e) {
									// An IOException is only printed to the server log, and the
									// confirmation below is still sent after it.
									e.printStackTrace();
								}
								p.sendMessage(msgs.prefix + "You have created group: " + msgs.vorhebefarbe + gName);
							}else {
								p.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" already exsits");
							}
						}else {
							p.sendMessage(msgs.prefix + msgs.nopermissions);
						}
					}else if(args[0].equalsIgnoreCase("delete")) {
						if(p.hasPermission(perm)) {
							String gName = args[1];
							
							// Delete is the reverse of create, so it needs checkGroupName to
							// confirm the group already exists.
							if(pluginInfo.checkGroupName(gName)) {
								try {
									pluginInfo.deleteGroup(gName);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage(msgs.prefix + "You have deleted group: " + msgs.vorhebefarbe + gName);
							}else {
								p.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" doesn't exsit");
							}
						}else {
							p.sendMessage(msgs.prefix + msgs.nopermissions);
						}
					}else {
						p.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else if(args.length == 3) {
					if(args[0].equalsIgnoreCase("set")) {
						if(p.hasPermission(perm)) {
							String gName = args[1];
							
							if(pluginInfo.checkGroupName(gName)) {
								// Zero doubles as the marker for input that did not parse, because
								// the empty catch below leaves it unchanged.
								double health = 0;
								
								try {
									health = Double.parseDouble(args[2]);
								} catch(NumberFormatException e) {}
								
								// Rejects both unparsable text such as "abc" and a literal "0" or
								// "0.0". Negative numbers pass this check and go on to
								// setGroupHealth.
								if(health == 0) {
									p.sendMessage(msgs.prefix + "Health has to be give in number format (e.g. 20 or 20.0)");
								}else {
									try {
										pluginInfo.setGroupHealth(gName, health);
									} catch (IOException e) {
										e.printStackTrace();
									}
									// Runs after the new health is stored, so players already
									// online have their maximum health reapplied now rather than
									// on their next join.
									customizeHealth.setOnlinePlayersMaxHealth();
									p.sendMessage(msgs.prefix + "Health for group "+msgs.vorhebefarbe + gName + msgs.normalefarbe + " has been set to " + msgs.vorhebefarbe + health);
								}
							}else {
								p.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" doesn't exsit");
							}
						}else {
							p.sendMessage(msgs.prefix + msgs.nopermissions);
						}
					}else {
						p.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else {
					p.sendMessage(msgs.prefix + msgs.helpmsg);
				}
			}else {
				// Non-player senders get the same sub-commands as above, without any permission
				// check, and replies go to sender.
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("list")) {
						String msg = msgs.prefix+"Groups: ";
						String st = msg;
						for (String s : pluginInfo.getGroups()) {
							if(msg == st) {
								msg = msg + msgs.vorvorhebefarbe + s + 
										msgs.normalefarbe + "-" 
										+ msgs.vorhebefarbe + pluginInfo.getGroupHealth(s);
							}else {
								msg = msg + msgs.normalefarbe +", " + msgs.vorvorhebefarbe + s + 
										msgs.normalefarbe + "-" 
										+ msgs.vorhebefarbe + pluginInfo.getGroupHealth(s);
							}
						}
						sender.sendMessage(msg);
					}else if(args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(helpmsg);
					}else {
						sender.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("create")) {
						String gName = args[1];
						
						if(!pluginInfo.checkGroupName(gName)) {
							try {
								pluginInfo.createGroup(gName);
							} catch (IOException e) {
								e.printStackTrace();
							}
							sender.sendMessage(msgs.prefix + "You have created group: " + msgs.vorhebefarbe + gName);
						}else {
							sender.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" already exsits");
						}
					}else if(args[0].equalsIgnoreCase("delete")) {
						String gName = args[1];
						
						if(pluginInfo.checkGroupName(gName)) {
							try {
								pluginInfo.deleteGroup(gName);
							} catch (IOException e) {
								e.printStackTrace();
							}
							sender.sendMessage(msgs.prefix + "You have deleted group: " + msgs.vorhebefarbe + gName);
						}else {
							sender.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" doesn't exsit");
						}
					}else {
						sender.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else if(args.length == 3) {
					if(args[0].equalsIgnoreCase("set")) {
						String gName = args[1];
						
						if(pluginInfo.checkGroupName(gName)) {
							double health = 0;
							
							try {
								health = Double.parseDouble(args[2]);
							} catch(NumberFormatException e) {}
							
							if(health == 0) {
								sender.sendMessage(msgs.prefix + "Health has to be give in number format (e.g. 20 or 20.0)");
							}else {
								try {
									pluginInfo.setGroupHealth(gName, health);
								} catch (IOException e) {
									e.printStackTrace();
								}
								customizeHealth.setOnlinePlayersMaxHealth();
								sender.sendMessage(msgs.prefix + "Health for group "+msgs.vorhebefarbe + gName + msgs.normalefarbe + " has been set to " + msgs.vorhebefarbe + health);
							}
						}else {
							sender.sendMessage(msgs.prefix + "Group "+msgs.vorhebefarbe+gName+msgs.normalefarbe+" doesn't exsit");
						}
					}else {
						sender.sendMessage(msgs.prefix + msgs.helpmsg);
					}
				}else {
					sender.sendMessage(msgs.prefix + msgs.helpmsg);
				}
			}
		}
		// Returned on every path, including after a handled sub-command; Bukkit responds to false
		// by also showing the command's usage message from plugin.yml.
		return false;
	}
}
