// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Location;

public class SmallFireball extends Projectile {
    public SmallFireball(Location location) {
        super(location);
    }
}
