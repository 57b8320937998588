// Stand-in for the game server's API: a player prints what reaches them and keeps it in seen.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;
    public final List<String> seen = new ArrayList<>();

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    private void show(String line) {
        seen.add(line);
        System.out.println(line);
    }

    public void sendMessage(String message) {
        show("[" + name + "] " + message);
    }

    /**
     * This is true only for the exact names given at join, whereas Bukkit also grants permissions
     * through their defaults, such as to operators.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("[" + name + " sound] " + sound);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            show("[" + name + " " + type + "] " + BaseComponent.toLegacyText(components));
        }
    }
}
