/*
 * Holds the chat colour codes and the message fragments built from them. prefix, vorzeichen,
 * helpmsg and nopermissions are concatenated once, at class initialisation, so they keep the
 * colour values that were current at that time.
 */
package com.galsanex;

import com.galsanex.methods.pluginInfo;

public class msgs
{
	public static lebendazu plugin;

	// Nachrichten Konstruktor
	public msgs(lebendazu plugin)
	{
	    pluginInfo.plugin = plugin;
	}

	// Farben werden übergeben
	public static String vorhebefarbe = "§3", vorvorhebefarbe = "§b", normalefarbe = "§7", fehlerfarbe = "§7";
	// Nachrichten erstellen
	public static String prefix = msgs.normalefarbe + "[" + msgs.vorvorhebefarbe + "HC" + msgs.normalefarbe + "] ", vorzeichen = normalefarbe + "> ", helpmsg = fehlerfarbe + "Type " + vorhebefarbe + "/hc help " + fehlerfarbe + "for help", nopermissions = fehlerfarbe + "You don't have permission for this command !!";
}
