// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit;

/** Ids are Minecraft's. */
public enum Material {
    AIR(0), STONE(1), ENCHANTED_BOOK(403), RECORD_6(2261);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
