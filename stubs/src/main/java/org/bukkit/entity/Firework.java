// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/** Bursts (prints its effects) once it has flown its power in ticks, and is removed. */
public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();
    private int age;

    public Firework(Location location) {
        super(location);
    }

    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
    }

    @Override
    public void tick() {
        if (age++ >= meta.getPower()) {
            Bukkit.getServer().print("firework " + meta.getEffects() + " at " + location);
            remove();
        }
    }
}
