/*
 * Holds the plugin's config and its shared state. The YAML file at a fixed relative path is loaded
 * once, when the class is first used. The static build list is shared by the command and both
 * listeners, and it lives only in memory. The message getters read the config on every call, turn
 * & into §, and fill in %prefix%. checkData should run before addDefaults, so the file exists when
 * the defaults are saved.
 */
package com.Renleria.BuildPerm.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Data {
    private static File configFile = new File("plugins/BuildPermission/config.yml");
    /**
     * Loaded before checkData or addDefaults can run, so on a first start this holds only the
     * defaults added afterwards.
     */
    private static FileConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);

    // players currently allowed to build
    public static ArrayList<Player> build = new ArrayList<>();

    public static File getConfigFile() {
        return configFile;
    }

    public static FileConfiguration getConfiguration() {
        return cfg;
    }

    /**
     * Creates the file's folder and an empty file. An IOException is printed and startup continues.
     */
    public static void checkData() {
        if(!(configFile.exists()))
        {
            try {
                // The parent folder is created first, because createNewFile throws an IOException
                // when the folder is missing.
                configFile.getParentFile().mkdirs();
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addDefaults() {
        // With copyDefaults on, save writes any key missing from the file using its default value
        // and keeps values already set.
        cfg.options().copyDefaults(true);
        cfg.addDefault("config.prefix", "§e§lServer §8»");
        cfg.addDefault("config.noPermissions", "%prefix% §cYou don't have permission to do this.");
        cfg.addDefault("config.notAllowedCommands", "%prefix% §cThis command is not allowed!");
        cfg.addDefault("config.allowBuildMessage", "§7Now you have permission to build!");
        cfg.addDefault("config.denyBuildMessage", "§cNow you don't have permission to build!");
        cfg.addDefault("config.blockBreakMessage", "§c§lHey! §7Sorry, but you can't break that block here.");
        cfg.addDefault("config.blockPlaceMessage", "§c§lHey! §7Sorry, but you can't place that block here.");

            try {
                // Each startup saves the merged config back to disk, so the file gains any keys it
                // lacks.
                cfg.save(configFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * & becomes § first, then placeholders are swapped, e.g. "&aHi %prefix%" gives "§aHi
     * §e§lServer §8»". A $ or \ in a message is swapped in as plain text.
     */
    public static String replaceDataString(String dataString){
        return dataString.replaceAll("&", "§")
                .replace("%prefix%", getPrefix())
                .replace("%allowbuild%", getAllowBuild())
                .replace("%denybuild%", getDenyBuild())
                .replace("%blockbreak%", getBlockBreak())
                .replace("%blockplace%", getBlockPlace())
                ;
    }

    public static String getTrimedString(String path, String playerName, String getAllowBuild, String getDenyBuild, String getBlockBreak, String getBlockPlace) {
        // %player% is filled first, then & becomes §, then the message placeholders are filled.
        // For example, "&7%player% joined" with playerName "Steve" gives "§7Steve joined". A path
        // with no value and no default makes getString return null, and the chained call then
        // throws.
        return cfg.getString(path).replaceAll("%player%", playerName)
                .replaceAll("&", "§")
                .replace("%prefix%", getPrefix())
                .replace("%allowbuild%", getAllowBuild())
                .replace("%denybuild%", getDenyBuild())
                .replace("%blockbreak%", getBlockBreak())
                .replace("%blockplace%", getBlockPlace())
                ;
    }

    public static String getPrefix(){
        // Only & is converted here, so a %prefix% written inside the prefix itself stays as
        // literal text.
        return cfg.getString("config.prefix").replaceAll("&", "§");
    }
    public static String getNoPermissions(){
        // Each getter reads the config on every call, so a value changed through
        // getConfiguration() shows up at once. By default this returns "§e§lServer §8» §cYou don't
        // have permission to do this.".
        return cfg.getString("config.noPermissions").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
    public static String getNotAllowedCommands(){
        return cfg.getString("config.notAllowedCommands").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
    public static String getAllowBuild(){
        return cfg.getString("config.allowBuildMessage").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
    public static String getDenyBuild(){
        return cfg.getString("config.denyBuildMessage").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
    public static String getBlockBreak(){
        return cfg.getString("config.blockBreakMessage").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
    public static String getBlockPlace(){
        return cfg.getString("config.blockPlaceMessage").replaceAll("&", "§").replace("%prefix%", getPrefix());
    }
}
