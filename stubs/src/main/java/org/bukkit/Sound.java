// Stand-in for the game server's API: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    LEVEL_UP
}
