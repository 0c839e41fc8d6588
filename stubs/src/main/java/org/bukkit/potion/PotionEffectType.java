// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOW, CONFUSION, BLINDNESS, INVISIBILITY, WITHER
}
