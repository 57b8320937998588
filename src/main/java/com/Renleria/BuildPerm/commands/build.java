/*
 * Handles the build command by adding the sender to, or removing them from, Data.build, the shared
 * list the block listeners check. Only players holding buildperm.build or buildperm.* get a
 * toggle. Each toggle sends an action-bar line made of the prefix and the matching message, and
 * plays a sound. Senders who are not players, or who lack both permissions, get no reply.
 */
package com.Renleria.BuildPerm.commands;

import com.Renleria.BuildPerm.utils.API;
import com.Renleria.BuildPerm.utils.Data;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class build implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // p is null for console senders, but the instanceof test comes first in the condition, so
        // p.hasPermission is never reached on null.
        Player p = (sender instanceof Player) ? (Player)sender : null;
        // toggles the sender's build permission
        if (((sender instanceof Player)) && ((p.hasPermission("buildperm.build")) || (p.hasPermission("buildperm.*"))))
            if (!Data.build.contains(p))
            {
                Data.build.add(p);
                // With the default config this shows "§e§lServer §8» §7Now you have permission to
                // build!".
                API.sendActionbar(p, new StringBuilder(String.valueOf(Data.getPrefix())).append(" ").append(Data.getAllowBuild()).toString());
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 10.0F, 10.0F);
            }
            else if (Data.build.contains(p))
            {
                Data.build.remove(p);
                API.sendActionbar(p, new StringBuilder(String.valueOf(Data.getPrefix())).append(" ").append(Data.getDenyBuild()).toString());
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 10.0F, 10.0F);
            }
        // Returns true in every case, so Bukkit never prints the command's usage text.
        return true;
    }
}
