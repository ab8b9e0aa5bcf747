/*
 * Reads and edits group health values, stored as direct children of the group path in the shared
 * configuration lebendazu.fc, plus a default health under the main path. Each edit saves the whole
 * configuration to lebendazu.c at once, so an IOException from that write reaches the caller.
 */
package com.galsanex.methods;

import com.galsanex.lebendazu;
import com.galsanex.vars;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class pluginInfo {

	public static lebendazu plugin;

	public static String hcPath = vars.mainPath;
	public static String groupPath = vars.groupPath;

	public static int getGroupAmount(){

		int amount = 0;
		// Only direct keys are counted, because getKeys is called with false.
		Set<String> groupL = lebendazu.fc.getConfigurationSection(groupPath).getKeys(false);
		if(groupL != null){
			if(groupL.size() > 0)
				amount = groupL.size();
		}

		return amount;

	}
	
	public pluginInfo(lebendazu plugin){
		pluginInfo.plugin = plugin;
	}

	public static boolean checkGroupName(String gName){

		boolean checkGName = false;

		if(getGroups().contains(gName)){

			checkGName = true;

		}

		return checkGName;

	}

	public static Set<String> getGroups(){

		Set<String> groupL = new HashSet<String>();

		if(getGroupAmount() > 0){

			groupL = lebendazu.fc.getConfigurationSection(groupPath).getKeys(false);

		}

		return groupL;

	}

	public static void createGroup(String gName) throws IOException{

		// A new group starts at 40.0, and an existing group of the same name is overwritten.
		lebendazu.fc.set(groupPath+"."+gName, 40.0);
		lebendazu.fc.save(lebendazu.c);

	}
	
	public static void deleteGroup(String gName) throws IOException{
		
		// Setting null removes the key from the configuration.
		lebendazu.fc.set(groupPath+"."+gName, null);
		lebendazu.fc.save(lebendazu.c);
		
	}

	public static void setGroupHealth(String gName, Double health) throws IOException{

		lebendazu.fc.set(groupPath+"."+gName, health);
		lebendazu.fc.save(lebendazu.c);

	}

	public static double getGroupHealth(String gName){

		// This value is returned unchanged when the group is not configured.
		double groupH = 20;

		if(getGroups().contains(gName)){

			groupH = lebendazu.fc.getDouble(groupPath+"."+gName);

		}

		return groupH;

	}

	public static double getDefaultMaxHealth(){

		// 20 is kept only when no Health key exists under the main path.
		double groupH = 20;
		String gName = "Health";

		if(lebendazu.fc.get(hcPath+"."+gName) != null){

			groupH = lebendazu.fc.getDouble(hcPath+"."+gName);

		}

		return groupH;

	}

}
