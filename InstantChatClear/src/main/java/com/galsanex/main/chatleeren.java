/*
 * Clears the chat by sending each recipient a block of 150 blank lines followed by a configurable
 * notice. On enable, the config is filled with defaults and saved, each message string is copied
 * into a one-element list, and this object is attached as executor for the command names. Each
 * command call reads those lists, turns "&" codes into "§" color codes and fills in %player%. It
 * then branches first on whether the sender is a player, then on the command name and argument
 * count. The reload subcommand rereads the config and refreshes the lists, so later calls see the
 * new text.
 */
package com.galsanex.main;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class chatleeren extends JavaPlugin implements CommandExecutor{

	/**
	 * Shared "Minecraft" logger, used only for the enable and disable lines.
	 */
	public Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Each of these lists holds one entry, the current config string at index 0, because
	 * loadArraylists clears before adding; onCommand reads get(0), so the lists must be filled
	 * before any command runs.
	 */
	public ArrayList<String> prefix = new ArrayList<String>(1);
	public ArrayList<String> errorColor = new ArrayList<String>(1);
	public ArrayList<String> successColor = new ArrayList<String>(1);
	public ArrayList<String> globalChatToAll = new ArrayList<String>(1);
	public ArrayList<String> globalChatToPlayer = new ArrayList<String>(1);
	public ArrayList<String> localChatToPlayer = new ArrayList<String>(1);

	/**
	 * Order matters: the config must hold its defaults before the lists copy from it, and the
	 * lists must be filled before executors are attached.
	 */
	public void onEnable(){
		
		//Config
		loadConfig();
		
		//Arraylists
		loadArraylists();
		
		//Reg Commands
		regCommands();
		
		//End of onEnable
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("[" + pdfFile.getName() + "] Enabled " + pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	}
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("[" + pdfFile.getName() + "] Disabled " + pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	}
    
    
    
	
	//------------------------------------------------------------Funktionen------------------------------------------------------------
	
	
	
	public void loadConfig(){
		FileConfiguration cfg = this.getConfig();		
		String br = "\n";
		
		// The header is written at the top of the saved file because copyHeader is enabled on the
		// next line.
		cfg.options().header("This plugin was made by exampleauthor" + br + "Plugin-Version: " + this.getDescription().getVersion() + br + "Colorcodes are 0-9/a-f/k-o/r (you can use multiple colorcodes for instance &a&l)" + br + "If you got any improvements or ideas feel free to let us know in the command section");
		cfg.options().copyHeader(true);
		
		cfg.addDefault("Messages.Prefix.Message", "&eiCC &7> ");
		cfg.addDefault("Messages.Prefix.Colors.Error", "&c");
		cfg.addDefault("Messages.Prefix.Colors.Success", "&a");
		
		cfg.addDefault("Messages.GlobalChatToAll", "&7The Chat has been cleared by &e%player% &7!!");
		cfg.addDefault("Messages.GlobalChatToPlayer", "&7You have cleared the Chat !!");
		cfg.addDefault("Messages.LocalChatToPlayer", "&7Your Chat has been cleared !!");
		
		// copyDefaults puts the defaults above into the live config wherever a key is absent, so
		// saveConfig writes every key while keeping values a user already changed.
		cfg.options().copyDefaults(true);
		this.saveConfig();
	}
	
	public void loadArraylists(){
		// Clearing first keeps each list at one element across reloads, so get(0) yields the fresh
		// value rather than the first one loaded.
		prefix.clear();
		prefix.add(this.getConfig().getString("Messages.Prefix.Message"));
		errorColor.clear();
		errorColor.add(this.getConfig().getString("Messages.Prefix.Colors.Error"));
		successColor.clear();
		successColor.add(this.getConfig().getString("Messages.Prefix.Colors.Success"));
		globalChatToAll.clear();
		globalChatToAll.add(this.getConfig().getString("Messages.GlobalChatToAll"));
		globalChatToPlayer.clear();
		globalChatToPlayer.add(this.getConfig().getString("Messages.GlobalChatToPlayer"));
		localChatToPlayer.clear();
		localChatToPlayer.add(this.getConfig().getString("Messages.LocalChatToPlayer"));
	}
	
	public void regCommands(){
		// All seven names point to this same object; onCommand tells requests apart only by
		// cmd.getName().
		this.getCommand("cc").setExecutor(this);
		this.getCommand("chatclear").setExecutor(this);
		this.getCommand("clearchat").setExecutor(this);
		this.getCommand("cclear").setExecutor(this);
		this.getCommand("cchat").setExecutor(this);
		this.getCommand("cl").setExecutor(this);
		this.getCommand("clocal").setExecutor(this);
	}
	
	
	
	/**
	 * The color strings are rebuilt from the stored "&" form on each call, so nothing converted is
	 * kept between calls.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		//Replacements
		String prefix = this.prefix.get(0);
		// Every ampersand becomes the section sign; for example, the default "&eiCC &7> " becomes
		// "§eiCC §7> ".
		prefix = prefix.replace("&", "§");
		String error = errorColor.get(0);
		error = error.replace("&", "§");
		String success = successColor.get(0);
		success = success.replace("&", "§");
		String gcta = globalChatToAll.get(0);
		gcta = gcta.replace("&", "§");
		String gctp = globalChatToPlayer.get(0);
		gctp = gctp.replace("&", "§");
		String lctp = localChatToPlayer.get(0);
		lctp = lctp.replace("&", "§");
		
		String vorzeichen = "§7> ";
		String helpmsg = "Type /icc help to get help !!";
		String nopermissions = "No permissions !!";
		
		//Console
		if(!(sender instanceof Player)){
			// Non-player senders are named "Console" in the broadcast; the other two messages keep
			// %player% unchanged for them.
			gcta = gcta.replace("%player%", "Console");
			if(cmd.getName().equalsIgnoreCase("icc")){
				if(args.length == 0){
					// With nobody online, the console gets an error and the clearing loop is
					// skipped.
					if(!(Bukkit.getOnlinePlayers().length > 0)){
						sender.sendMessage(prefix + error + "No players online !!");
						return true;
					}
					
					for(Player pu : Bukkit.getOnlinePlayers()){
						String s = "";
						// Builds 150 repetitions of newline plus space, 300 characters in all,
						// sent as one message so earlier lines scroll out of view.
						for (int i = 0; i < 150; i++) {
							s= s + "\n ";
						} 
						
						pu.sendMessage(s);
						// The notice follows the blank block so it is the last line each player
						// sees.
						pu.sendMessage(prefix + gcta);
					}
					sender.sendMessage(prefix + success + "You have cleared the chat !!");
					
					return true;
				}
				else if(args.length == 1){
					// From the console, reload and help need no permission check.
					if(args[0].equalsIgnoreCase("reload")){
						reloadConfig();
						loadArraylists();
						sender.sendMessage(prefix + success + "Config reloaded !!");
					}
					else if(args[0].equalsIgnoreCase("help")){
						sender.sendMessage("§7§m--------------------§eInstantChatClear§7§m---------------------");
						sender.sendMessage(vorzeichen + "§6/icc §7- clears the glocglobalbal chat");
						sender.sendMessage(vorzeichen + "§7Aliases[§6/cc, /cchat, /cclear, /chatclear, /clearchat§7]");
						sender.sendMessage(vorzeichen + "§6/icl §7- clears your local chat");
						sender.sendMessage(vorzeichen + "§7Aliases[§6/cl, /clocal§7]");
						sender.sendMessage(vorzeichen + "§6/icc reload §7- reloads the config");
						sender.sendMessage("§7§m---------------------------------------------------------");
					}
					else{
						sender.sendMessage(prefix + error + helpmsg);
					}
				}
				else {
					sender.sendMessage(prefix + error + helpmsg);
				}
				
				// Reached for any console icc call with arguments, so reload and help also return
				// false.
				return false;
			}
			else{
				// Any other command from a non-player ends here and drops to the final return,
				// since the player branch below is skipped.
				sender.sendMessage(prefix + error + "Only players can perform this command !!");
			}
		}
		
		//Player
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			// For players, all three messages get the sender's name; for example, the default
			// broadcast reads "...cleared by &e" plus that name.
			gcta = gcta.replace("%player%", p.getName());
			gctp = gctp.replace("%player%", p.getName());
			lctp = lctp.replace("%player%", p.getName());
			
			if(cmd.getName().equalsIgnoreCase("icl")){
				if(args.length == 0){
					// A local clear needs ichatclear.local or ichatclear.admin and sends the blank
					// block only to the caller.
					if(p.hasPermission("ichatclear.local") || p.hasPermission("ichatclear.admin")){
						String s = "";
						for (int i = 0; i < 150; i++) {
							s = s + "\n ";
						} 
						p.sendMessage(s);
						p.sendMessage(prefix + success + lctp);
					}
					else{
						p.sendMessage(prefix + error + nopermissions);
					}	
				}
				else {
					p.sendMessage(prefix + error + helpmsg);
				}
				
				// A local clear returns false even after it succeeds.
				return false;
				
				
				
			}
			
			else if(cmd.getName().equalsIgnoreCase("icc")){
				if(args.length == 0){
					// A global clear needs ichatclear.admin or ichatclear.global; the sender is
					// among the online players, so they get the blank block and broadcast before
					// their own confirmation.
					if(p.hasPermission("ichatclear.admin") || p.hasPermission("ichatclear.global")){
						for(Player pu : Bukkit.getOnlinePlayers()){
							String s = "";
							for (int i = 0; i < 150; i++) {
								s= s + "\n ";
							} 
							pu.sendMessage(s);
							pu.sendMessage(prefix + gcta);
						}
						p.sendMessage(prefix + success + gctp);
						// This is the only player path that returns true; all others reach the
						// final return false.
						return true;
					}
					else{
						p.sendMessage(prefix + error + nopermissions);
					}
				}
				else if(args.length == 1){
					if(args[0].equalsIgnoreCase("reload")){
						if(p.hasPermission("ichatclear.reload") || p.hasPermission("ichatclear.admin")){
							// Rereads the file and then refreshes the lists; without
							// loadArraylists the old text would stay in use.
							reloadConfig();
							loadArraylists();
							p.sendMessage(prefix + success + "Config reloaded !!");	
						}
						else{
							p.sendMessage(prefix + error + nopermissions);
						}
						
					}
					else if(args[0].equalsIgnoreCase("help")){
						// Help is shown to anyone holding at least one of the four plugin
						// permissions.
						if(p.hasPermission("ichatclear.reload") || p.hasPermission("ichatclear.admin") || p.hasPermission("ichatclear.local") || p.hasPermission("ichatclear.global")){
							p.sendMessage("§7§m-------------------§eInstantChatClear§7§m--------------------");
							p.sendMessage(vorzeichen + "§6/icc §7- clears the glocglobalbal chat");
							p.sendMessage(vorzeichen + "§7Aliases[§6/cc, /cchat, /cclear, /chatclear, /clearchat§7]");
							p.sendMessage(vorzeichen + "§6/icl §7- clears your local chat");
							p.sendMessage(vorzeichen + "§7Aliases[§6/cl, /clocal§7]");
							p.sendMessage(vorzeichen + "§6/icc reload §7- reloads the config");
							p.sendMessage("§7§m-----------------------------------------------------");
						}
						else {
							p.sendMessage(prefix + error + nopermissions);
						}
					}
					else {
						p.sendMessage(prefix + error + helpmsg);
					}
				}
				else {
					p.sendMessage(prefix + error + helpmsg);
				}
			}
			
			
		}
		return false;
	}
}
