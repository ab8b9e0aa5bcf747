// Stellvertreter für org.bukkit.Server der Bukkit-API und für den Minecraft-Server, für dieses Projekt geschrieben:
// lädt jedes Plugin aus seinem Jar (oder Klassenordner), aktiviert es, liest Konsolenzeilen (siehe README)
// bis "stop" und schreibt, was sie bewirken. Der aktuelle Ordner ist der Serverordner.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	// Spieler, die je beigetreten sind, nach kleingeschriebenem Namen
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	public Server(PrintStream out) {
		this.out = out;
		console = message -> out.println(message);
		pluginManager = new PluginManager(out);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), args);
	}

	public static void run(BufferedReader in, PrintStream out, String... plugins) throws Exception {
		Server server = new Server(out);
		for (String plugin : plugins) {
			server.load(new File(plugin));
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onEnable();
		}
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.console(line.trim());
			} catch (Exception e) {
				out.println("Error in '" + line.trim() + "': " + e);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	// plugin.yml lesen, Hauptklasse in einem eigenen Classloader laden, Befehle mit Aliasen eintragen
	private void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		for (Map.Entry<String, Map<String, List<String>>> e : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(e.getKey(), plugin);
			commands.put(e.getKey().toLowerCase(), command);
			if (e.getValue().get("aliases") != null) {
				for (String alias : e.getValue().get("aliases")) {
					commands.put(alias.toLowerCase(), command);
				}
			}
		}
		plugins.add(plugin);
	}

	/**
	 * Bukkit's Server has no such console grammar. Here "Name: /cmd" runs a command as that online
	 * player. join, quit, kick, ban and login fire player events, and hurt lowers health without
	 * one. Any other line runs as a console command.
	 */
	private void console(String line) {
		String[] w = line.split("\\s+");
		int colon = line.indexOf(": /");
		// der Spieler, den quit, kick, ban und hurt nennen
		Player p = w.length > 1 ? getPlayer(w[1]) : null;
		if (line.isEmpty()) {
			return;
		} else if (colon > 0) {
			p = getPlayer(line.substring(0, colon));
			if (p == null) {
				out.println(line.substring(0, colon) + " is not online");
			} else {
				command(p, line.substring(colon + 3));
			}
		} else if (w[0].equals("join")) {
			p = (Player) getOfflinePlayer(w[1]);
			players.put(w[1].toLowerCase(), p);
			// Every join resets op and permissions to the words on that line, so rejoining without
			// "op" drops it; a real server keeps op status across joins.
			p.op = false;
			p.permissions.clear();
			for (int i = 2; i < w.length; i++) {
				if (w[i].equals("op")) {
					p.op = true;
				} else {
					p.permissions.add(w[i]);
				}
			}
			pluginManager.callEvent(new PlayerLoginEvent(PlayerLoginEvent.Result.ALLOWED, ""));
			p.online = true;
			PlayerJoinEvent join = new PlayerJoinEvent(p, p.getName() + " joined the game");
			pluginManager.callEvent(join);
			out.println(join.getJoinMessage());
			p.playedBefore = true;
		} else if (w[0].equals("quit")) {
			PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game");
			pluginManager.callEvent(quit);
			out.println(quit.getQuitMessage());
			p.online = false;
		} else if (w[0].equals("kick") || w[0].equals("ban")) {
			p.banned |= w[0].equals("ban");
			PlayerKickEvent kick = new PlayerKickEvent(p, p.banned ? "You are banned from this server" : "Kicked from the server");
			pluginManager.callEvent(kick);
			out.println(kick.getReason());
			p.online = false;
		} else if (w[0].equals("login")) {
			PlayerLoginEvent login = new PlayerLoginEvent(PlayerLoginEvent.Result.valueOf("KICK_" + w[2].toUpperCase()), "Login refused: " + w[2]);
			pluginManager.callEvent(login);
			out.println(login.getKickMessage());
		} else if (w[0].equals("hurt")) {
			p.setHealth(Math.max(0, p.getHealth() - Double.parseDouble(w[2])));
		} else {
			command(console, line);
		}
	}

	private void command(CommandSender sender, String text) {
		String[] w = text.split("\\s+");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null) {
			out.println("Unknown command: " + w[0]);
		} else {
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Matches only the exact name of an online player, ignoring case; CraftBukkit's getPlayer also
	 * matches a name prefix.
	 */
	public Player getPlayer(String name) {
		Player p = players.get(name.toLowerCase());
		return p != null && p.online ? p : null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = players.get(name.toLowerCase());
		return p != null ? p : new Player(name, out);
	}

	public Player[] getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player p : players.values()) {
			if (p.online) {
				online.add(p);
			}
		}
		return online.toArray(new Player[0]);
	}
}
