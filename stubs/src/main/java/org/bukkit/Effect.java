// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit;

/** The plain effects and the Spigot particles that the plugin plays. */
public enum Effect {
    SMOKE, STEP_SOUND, POTION_SWIRL, LARGE_SMOKE, MAGIC_CRIT, CLOUD, FLYING_GLYPH
}
