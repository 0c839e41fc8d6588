// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BlockIterator;

public class LivingEntity extends Entity {
    private double health = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

    public LivingEntity(Location location) {
        super(location);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public void damage(double amount) {
        // Health stops at 0 with no death: the entity stays valid, unlike Bukkit, where it dies.
        health = Math.max(0, health - amount);
        Bukkit.getServer().print(this + " takes " + amount + " damage, health " + health);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        Bukkit.getServer().print(this + " gets " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            Bukkit.getServer().print(this + " loses " + type);
        }
    }

    /** The first non-air block within maxDistance along the look, else the last one looked at. */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        BlockIterator blocks = new BlockIterator(this);
        Block block = null;
        for (int i = 0; i < maxDistance && blocks.hasNext(); i++) {
            block = blocks.next();
            // The transparent set is ignored, so only AIR is seen through.
            if (block.getType() != Material.AIR) {
                break;
            }
        }
        return block;
    }

    /** Spawns the projectile at the eye, moving along the look. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        T launched = getWorld().spawn(getEyeLocation(), projectile);
        launched.setShooter(this);
        launched.setVelocity(getLocation().getDirection());
        return launched;
    }
}
