// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Each tick moves by its velocity; at the first solid block or living entity other than its shooter on that path,
 * or after 100 ticks, it is removed.
 */
public class Projectile extends Entity {
    private LivingEntity shooter;
    private int age;

    public Projectile(Location location) {
        super(location);
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    @Override
    public void tick() {
        double length = velocity.length();
        for (double travelled = 0; travelled < length; travelled += 0.1) {
            Location point = location.clone().add(velocity.getX() * travelled / length,
                    velocity.getY() * travelled / length, velocity.getZ() * travelled / length);
            if (point.getWorld().getType(point.getBlockX(), point.getBlockY(), point.getBlockZ()) != Material.AIR
                    || hitsLiving(point)) {
                location = point;
                remove();
                return;
            }
        }
        location.add(velocity.getX(), velocity.getY(), velocity.getZ());
        if (++age >= 100) {
            remove();
        }
    }

    private boolean hitsLiving(Location point) {
        for (Entity entity : getWorld().getEntities()) {
            if (entity instanceof LivingEntity && entity != shooter
                    && entity.getLocation().add(0, 0.9, 0).distance(point) < 1) {
                return true;
            }
        }
        return false;
    }
}
