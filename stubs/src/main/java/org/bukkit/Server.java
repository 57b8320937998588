// Stand-in for the game server: loads the plugin that plugin.yml names, passes it events and
// commands, and reads console lines from standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public static Server start() throws Exception {
        Server s = Bukkit.server = new Server();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
            s.commands.put((String) name, new Command((String) name));
        s.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        s.plugin.onEnable();
        return s;
    }

    public Player join(String name, String... permissions) {
        Player p = new Player(name, permissions);
        players.put(name, p);
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    // line is "/COMMAND [ARG...]"
    public void dispatch(CommandSender sender, String line) {
        // Unlike Bukkit's dispatchCommand, which takes the line without its slash and returns
        // whether a command ran, this drops the first character and returns nothing.
        String[] w = line.substring(1).split(" +");
        commands.get(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public static void main(String[] args) throws Exception {
        Server s = start();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            String[] w = line.split(" +");
            if (w[0].equals("join"))
                s.join(w[1], Arrays.copyOfRange(w, 2, w.length));
            else if (w[0].equals("break") || w[0].equals("place")) {
                Player p = s.players.get(w[1]);
                boolean cancelled = s.pluginManager.callEvent(w[0].equals("break") ? new BlockBreakEvent(p) : new BlockPlaceEvent(p)).isCancelled();
                System.out.println(cancelled ? "cancelled" : "done");
            } else if (line.startsWith("/"))
                s.dispatch(text -> System.out.println("[console] " + text), line);
            else if (w.length > 1)
                s.dispatch(s.players.get(w[0]), line.substring(w[0].length()).trim());
        }
        s.plugin.onDisable();
    }
}
