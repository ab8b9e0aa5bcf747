/*
 * Clears chat by flooding it with blank lines. On enable it stores three default message templates
 * in the config. Each command call reads them back, puts the sender's name in place of %player%
 * and turns & into §. Five global aliases send 120 blank lines and a broadcast to every online
 * player, then confirm to the sender. Two local aliases do this for the sender alone, and console
 * senders are refused first.
 */
package com.galsanex.main;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class chatleeren extends JavaPlugin{
   
   /**
    * The logger named "Minecraft" adds no plugin prefix, so the enable and disable lines build the
    * bracketed name prefix by hand.
    */
   public final Logger logger = Logger.getLogger("Minecraft");
   
   public void onEnable() {
      loadConfig();
       PluginDescriptionFile pdfFile = this.getDescription();
	    this.logger.info("[" + pdfFile.getName() + "] Enabled " + pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	  }
	  
	  
	  public void onDisable() {
	    PluginDescriptionFile pdfFile = this.getDescription();
	    this.logger.info("[" + pdfFile.getName() + "] Disabled " + pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	  }
   
   /**
    * addDefault only fills keys that are absent, and copyDefaults(true) with saveConfig writes
    * them into config.yml, so edited messages are kept and missing keys come back.
    */
   public void loadConfig() {
    getConfig().addDefault("Messages.GlobalChatToAll", "&7[&eClearChat&7] §7The Chat has been cleared by %player% !!");
    getConfig().addDefault("Messages.GlobalChatToPlayer", "&7[&eClearChat&7] §7You have cleared the Chat !!");
    getConfig().addDefault("Messages.LocalChatToPlayer", "&7[&eClearChat&7] §7Your Chat has been cleared!!");
    getConfig().options().copyDefaults(true);
    saveConfig();
	 }
	 

    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
     // Returning true here stops Bukkit from printing the command's usage text, even though
     // nothing ran.
     if(!(sender instanceof Player)) {
    	 sender.sendMessage("Only players can perform this command !!");
    	 return true;
     }
     Player p = (Player)sender;
     String gcta = getConfig().getString("Messages.GlobalChatToAll");
     String gctp = getConfig().getString("Messages.GlobalChatToPlayer");
     String lctp = getConfig().getString("Messages.LocalChatToPlayer");

     // All three templates are prepared before the alias is checked; the local message has no
     // placeholder by default but is filled in if one is added.
     gcta = gcta.replace("%player%", p.getName());
     gctp = gctp.replace("%player%", p.getName());
     lctp = lctp.replace("%player%", p.getName());
     // The formatting prefix the client reads is §, so "&7[&eClearChat&7]" becomes
     // "§7[§eClearChat§7]"; text already written with § passes through unchanged.
     gcta = gcta.replace("&", "§");
     gctp = gctp.replace("&", "§");
     lctp = lctp.replace("&", "§");
     
  	 // Either sclearchat.use or sclearchat.global allows a global clear; a player with neither
  	 // falls through every check to return false.
  	 if(cmd.getName().equalsIgnoreCase("cc") && (p.hasPermission("sclearchat.use") || p.hasPermission("sclearchat.global"))) {
         for (Player pu : Bukkit.getOnlinePlayers()) {
           // 120 blank lines push the old messages out of the visible chat
           for (int x = 0; x < 120; x++) {
             pu.sendMessage(" ");
	           // On the last pass (x == 119) the broadcast follows the 120th blank line, so it
	           // sits at the bottom of each cleared chat.
	           if(x == 119){
	        	pu.sendMessage(gcta);
	           }
           }
         }
         // The sender gets this confirmation after the broadcast loop, so they see both messages.
         p.sendMessage(gctp);
    	 return true;
  	 }
    	 
     // This is the same global clear under another alias, and name matching ignores case.
     if(cmd.getName().equalsIgnoreCase("cchat") && (p.hasPermission("sclearchat.use") || p.hasPermission("sclearchat.global"))) {
             for (Player pu : Bukkit.getOnlinePlayers()) {
               for (int x = 0; x < 120; x++) {
                 pu.sendMessage(" ");
    	           if(x == 119){
    	        	pu.sendMessage(gcta);
    	           }
               }
             }
             p.sendMessage(gctp);
        	 return true;
      	 }
       if(cmd.getName().equalsIgnoreCase("cclear") && (p.hasPermission("sclearchat.use") || p.hasPermission("sclearchat.global"))) {
               for (Player pu : Bukkit.getOnlinePlayers()) {
                 for (int x = 0; x < 120; x++) {
                   pu.sendMessage(" ");
      	           if(x == 119){
      	        	pu.sendMessage(gcta);
      	           }
                 }
               }
               p.sendMessage(gctp);
          	 return true;
        	 }
        if(cmd.getName().equalsIgnoreCase("chatclear") && (p.hasPermission("sclearchat.use") || p.hasPermission("sclearchat.global"))) {
                   for (Player pu : Bukkit.getOnlinePlayers()) {
                     for (int x = 0; x < 120; x++) {
                       pu.sendMessage(" ");
          	           if(x == 119){
          	        	pu.sendMessage(gcta);
          	           }
                     }
                   }
                   p.sendMessage(gctp);
              	 return true;
            	 }
        if(cmd.getName().equalsIgnoreCase("clearchat") && (p.hasPermission("sclearchat.use") || p.hasPermission("sclearchat.global"))) {
                       for (Player pu : Bukkit.getOnlinePlayers()) {
                         for (int x = 0; x < 120; x++) {
                           pu.sendMessage(" ");
              	           if(x == 119){
              	        	pu.sendMessage(gcta);
              	           }
                         }
                       }
                       p.sendMessage(gctp);
                  	 return true;
                	 }
     
     
     	 // A local clear needs sclearchat.local or sclearchat.use, so sclearchat.global alone does
     	 // not allow it.
     	 if(cmd.getName().equalsIgnoreCase("cl")  && (p.hasPermission("sclearchat.local") || p.hasPermission("sclearchat.use"))){
     		for (int x = 0; x < 120; x++) {
     			p.sendMessage(" ");
     			if(x == 119){
     	        	p.sendMessage(lctp);
     	        }
    		 }
       		return true;
    	}
         if(cmd.getName().equalsIgnoreCase("clocal") &&  (p.hasPermission("sclearchat.local") || p.hasPermission("sclearchat.use"))){
       		for (int x = 0; x < 120; x++) {
       			p.sendMessage(" ");
       			if(x == 119){
       	        	p.sendMessage(lctp);
       	        }
      		 }
         		return true;
      	}

	// Returning false for an unmatched alias or a missing permission makes Bukkit show the
	// command's usage message.
	return false;
  }

}
