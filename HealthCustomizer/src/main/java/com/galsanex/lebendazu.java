package com.galsanex;

import com.galsanex.methods.customizeHealth;
import com.galsanex.methods.registerCommands;
import com.galsanex.methods.registerConfig;
import com.galsanex.methods.registerEvents;
import com.galsanex.methods.registerFiles;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * c and fc are read once when the class loads, before onEnable runs, so fc holds the file as it
 * was at that moment.
 */
public class lebendazu extends JavaPlugin
{
	// Klasse mit den wichtigsten Informationen über das Plugin
	// Diese Klasse kann auf verschiedene Klassen zugreifen
	
	public Logger logger = Logger.getLogger("Minecraft");
	
	/**
	 * Set in onEnable, so getPlugin returns null until the plugin has been enabled.
	 */
	public static lebendazu pl;
	   
	// config.yml, in welcher alle wichtigen Informationen gespeichert sind
	// Zugriff über "File c" beim Laden/Erstellen der Config
	public static File c = new File("plugins/HealthCustomizer", "config.yml");
	// Zugriff über die static "FileConfiguration fc" bei der weiteren Verarbeitung
	public static FileConfiguration fc = YamlConfiguration.loadConfiguration(c);
	  
	public void onEnable() 
	{
		// Klasse auf sich selbst zugreiffbar machen
	    pl = this;
	    
	    // Ordner erstellen
    	new registerFiles(this);
	    
	    // Config laden und/oder erstellen
		try 
		{
			// An IOException is only printed and enabling goes on with whatever config is loaded.
			new registerConfig(this);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Listener registrieren
		new registerEvents(this);
		
	    // Commands registrieren
    	new registerCommands(this);
    	
    	// Runs after config and listeners are set up, so players already online at enable time get
    	// their max health applied too.
    	customizeHealth.setOnlinePlayersMaxHealth();

	    // Loggen, dass das Plugin geladen wurde
	    PluginDescriptionFile pdf = getDescription();
	    // The name appears twice, giving e.g. "HealthCustomizer> HealthCustomizer vX enabled!!".
	    logger.info(pdf.getName() + "> " + pdf.getName() + " v" + pdf.getVersion() + " enabled!!");
	}
	  
	public void onDisable() 
	{
		// Loggen, dass das Plugin gestoppt wurde
		PluginDescriptionFile pdf = getDescription();
		logger.info(pdf.getName() + "> " + pdf.getName() + " v" + pdf.getVersion() + " disabled!!");
	}
	  
	// Plugin auf sich selbst zurückgreifbar machen, so wird nur "lebendazu.getPlugin()" gebraucht
	// anstatt "lebendazu plugin = new lebendazu()"
	public static lebendazu getPlugin()
	{
		return pl;
	}
}
