/*
 * Cancels every block placement by a player who is not in Data.build and sends that player the
 * configured place message. Players who are in the list place blocks normally.
 */
package com.Renleria.BuildPerm.listeners;

import com.Renleria.BuildPerm.utils.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if (!Data.build.contains(e.getPlayer()))
        {
            Player p = e.getPlayer();
            p.sendMessage(Data.getBlockPlace());
            e.setCancelled(true);
        }
    }
}
