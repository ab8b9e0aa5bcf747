package com.galsanex;

import com.galsanex.methods.pluginInfo;

/**
 * Built at class load: groupPerm is "healthcustomizer.group", adminPerm "healthcustomizer.admin".
 */
public class vars 
{
	// Jegliche Variablen, die auch scriptweit zugänglich sein müssen
	
	public static lebendazu plugin;
	
	// Variablenkonstruktor
	public vars(lebendazu plugin)
    {
        pluginInfo.plugin = plugin;
    }

	// Permissionvariablen
	public static String mainPerm = "healthcustomizer", groupPerm = mainPerm + ".group", adminPerm = mainPerm + ".admin";
	
	// Pfadvariablen
	public static String mainPath = "HealthCustomizer", groupPath = "HealthCustomizerGroups";
}
