package com.galsanex.main;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The shared "Minecraft" logger is used, so each line is prefixed with the plugin name.
 */
public class nachrichtaendern extends JavaPlugin implements Listener {	
	public final Logger logger = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		// The config is loaded before the listeners are registered, so the handlers never see the
		// file without its default keys.
		this.loadConfig();
		this.getServer().getPluginManager().registerEvents(this, this);
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] Enabled "
				+ pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	}

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] Disabled "
				+ pdfFile.getName() + " v" + pdfFile.getVersion() + " !!");
	}
	
	public void loadConfig() {
		FileConfiguration cfg = this.getConfig();
		FileConfigurationOptions cfgoptions = cfg.options();

		// Nachrichtenkonfiguration
		cfg.addDefault("Messages.FirstJoinMessage.Message", "&6&l%player% &5joined the first time.");
		cfg.addDefault("Messages.FirstJoinMessage.Enabled", "true");
		cfg.addDefault("Messages.JoinMessage.Message", "&7[&a+&7] &a%player% &7joined the game.");
		cfg.addDefault("Messages.JoinMessage.Enabled", "true");
		cfg.addDefault("Messages.LeaveMessage.Message", "&7[&c-&7] &c%player% &7left the game.");
		cfg.addDefault("Messages.LeaveMessage.Enabled", "true");
		cfg.addDefault("Messages.ServerFullMessage.Message", "&7[&eServer&7] Server is full.");
		cfg.addDefault("Messages.ServerFullMessage.Enabled", "true");
		cfg.addDefault("Messages.WhitelistMessage.Message", "&7[&eServer&7] You are not whitelisted.");
		cfg.addDefault("Messages.WhitelistMessage.Enabled", "true");
		cfg.addDefault("Messages.KickMessage.Message", "&7[&eServer&7] You have been kicked.");
		cfg.addDefault("Messages.KickMessage.Enabled", "true");
		cfg.addDefault("Messages.BanMessage.Message", "&7[&eServer&7] You have been banned.");
		cfg.addDefault("Messages.BanMessage.Enabled", "true");
		
		// Optionstextzeile
		cfgoptions
				.header("This Plugin was made by plugindev\r\nPlugin MessageCustomizer Version 0.9\r\nSpecial Thanks to helperdev\r\nColor Codes are made with \"&\"\r\nFor names you can use \"%player%\"");
		cfgoptions.copyHeader();
		// With copyDefaults on, saveConfig writes the default keys missing from config.yml and
		// keeps values the user has already set.
		cfgoptions.copyDefaults(true);

		// Schreibe Config
		this.saveConfig();
	}
	
	@EventHandler
	public void onPlayerJoinEv(PlayerJoinEvent ev) {
		Player p = ev.getPlayer();
		String msgfj = this.getConfig().getString("Messages.FirstJoinMessage.Message");
		msgfj = msgfj.replace("%player%", p.getName());
		// Colour codes are converted after the name is inserted, so every "&", including any in
		// the name, becomes "§".
		msgfj = msgfj.replace("&", "§");
		
		String msgj = this.getConfig().getString("Messages.JoinMessage.Message");
		msgj = msgj.replace("%player%", p.getName());
		msgj = msgj.replace("&", "§");
		
		// hasPlayedBefore is false only on a player's first join, which picks the first-join
		// message.
		if(p.hasPlayedBefore() == false){
			// Enabled is stored as the text "true" and compared ignoring case. Any other value
			// leaves the server's default join message in place.
			if(this.getConfig().getString("Messages.FirstJoinMessage.Enabled").equalsIgnoreCase("true")){
				ev.setJoinMessage(msgfj);
			}
		}else{
			if(this.getConfig().getString("Messages.JoinMessage.Enabled").equalsIgnoreCase("true")){
				ev.setJoinMessage(msgj);
			}
		}
	}
	
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onPlayerKickEv(PlayerKickEvent ev) {
		String msgk = this.getConfig().getString("Messages.KickMessage.Message");
		String msgb = this.getConfig().getString("Messages.BanMessage.Message");
		Player p = ev.getPlayer();
		
		if(this.getConfig().getString("Messages.BanMessage.Enabled").equalsIgnoreCase("true")){
			// Ban is checked first and the kick branch only runs for unbanned players, so at most
			// one reason is set. A banned player with BanMessage disabled keeps the server's own
			// reason.
			if(p.isBanned() == true){
				msgb = msgb.replace("&", "§");
				ev.setReason(msgb);
			}
		}
		
		if(this.getConfig().getString("Messages.KickMessage.Enabled").equalsIgnoreCase("true")){
			if(p.isBanned() == false){
				msgk = msgk.replace("&", "§");
				ev.setReason(msgk);
			}
		}
	}
	
	@EventHandler
	public void onPlayerLoginEv(PlayerLoginEvent ev) {
		String msgw = this.getConfig().getString("Messages.WhitelistMessage.Message");
		String msgsf = this.getConfig().getString("Messages.ServerFullMessage.Message");
		String msgb = this.getConfig().getString("Messages.BanMessage.Message");
		
		// Only these three refusal results are rewritten. Every other login result keeps its
		// message. Kick, ban, whitelist and full messages get no %player% substitution.
		if(ev.getResult().equals(PlayerLoginEvent.Result.KICK_WHITELIST)){
			if(this.getConfig().getString("Messages.WhitelistMessage.Enabled").equalsIgnoreCase("true")){
				msgw = msgw.replace("&", "§");
				ev.setKickMessage(msgw);
			}			
		}else if(ev.getResult().equals(PlayerLoginEvent.Result.KICK_FULL)){
			if(this.getConfig().getString("Messages.ServerFullMessage.Enabled").equalsIgnoreCase("true")){
				msgsf = msgsf.replace("&", "§");
				ev.setKickMessage(msgsf);
			}
		}else if(ev.getResult().equals(PlayerLoginEvent.Result.KICK_BANNED)){
			if(this.getConfig().getString("Messages.BanMessage.Enabled").equalsIgnoreCase("true")){
				msgb = msgb.replace("&", "§");
				ev.setKickMessage(msgb);
			}
		}
	}
	
	@EventHandler
	public void onPlayerLeaveEv(PlayerQuitEvent ev) {
		Player p = ev.getPlayer();
		String msgl = this.getConfig().getString("Messages.LeaveMessage.Message");
		msgl = msgl.replace("%player%", p.getName());
		msgl = msgl.replace("&", "§");
		
		if(this.getConfig().getString("Messages.LeaveMessage.Enabled").equalsIgnoreCase("true")){
			ev.setQuitMessage(msgl);
		}
	}

}
