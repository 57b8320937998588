// Stand-in for the game server's API: a place in the world, which the plugin only hands on.
package org.bukkit;

public class Location {
}
