/*
 * Runs the plugin's startup and shutdown. On enable, it registers itself so it can greet players
 * when they join. It then makes sure the config file exists and writes the default messages into
 * it. Finally it registers the block place and break listeners and the executor for the build
 * command. The config steps run before register(), so the config is ready before any listener or
 * command can use it.
 */
package com.Renleria.BuildPerm;

import com.Renleria.BuildPerm.commands.build;
import com.Renleria.BuildPerm.listeners.BlockBreakListener;
import com.Renleria.BuildPerm.listeners.BlockPlaceListener;
import com.Renleria.BuildPerm.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Set when the plugin object is constructed, and used later by register().
     */
    PluginManager pm = Bukkit.getPluginManager();

    public void onEnable() {
        Bukkit.getServer().getPluginManager();
        System.out.println("BuildPermission plugin has successfully started!");
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Creates the folder and file before addDefaults saves the defaults into that same file.
        Data.checkData();
        Data.addDefaults();
        register();
    }

    public void onDisable() {
        System.out.println("BuildPermission plugin has been shut down successfully!");
    }

    public void register() {
        pm.registerEvents(new BlockPlaceListener(), this);
        pm.registerEvents(new BlockBreakListener(), this);
        getCommand("build").setExecutor(new build());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        p.sendMessage("§eBuildPerm plugin by Quillmarsh.");
        p.sendMessage("§eThis plugin has downloded from: www.plugins.example/resources/buildperm/");
    }
}
