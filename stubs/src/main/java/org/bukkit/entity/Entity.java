// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    protected Location location;
    protected Vector velocity = new Vector();
    private boolean valid = true;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void setVelocity(Vector velocity) {
        // Only stored here; the base tick is empty, so of the shown classes only Projectile moves
        // by it.
        this.velocity = velocity;
        Bukkit.getServer().print(this + " velocity " + velocity);
    }

    public boolean isValid() {
        return valid;
    }

    public void remove() {
        valid = false;
    }

    /** One server tick of this entity's own motion. */
    public void tick() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
