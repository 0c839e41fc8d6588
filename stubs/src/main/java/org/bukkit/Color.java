// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit;

public enum Color {
    WHITE, BLACK, PURPLE
}
