// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityExplodeEvent;

/** One flat world: blocks below y 64 are STONE, the rest AIR, unless changed. */
public class World {
    private final Map<String, Material> changed = new HashMap<String, Material>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final Spigot spigot = new Spigot();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        Material type = changed.get(x + " " + y + " " + z);
        return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        changed.put(x + " " + y + " " + z, type);
    }

    public List<Entity> getEntities() {
        List<Entity> live = new ArrayList<Entity>();
        for (Entity entity : entities) {
            if (entity.isValid()) {
                live.add(entity);
            }
        }
        return live;
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        try {
            T entity = clazz.getConstructor(Location.class).newInstance(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
        }
    }

    /** Adds a player who joined. */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    /** Moves the entities by one tick and drops the removed ones. */
    public void tick() {
        for (Entity entity : getEntities()) {
            entity.tick();
        }
        entities.removeIf(entity -> !entity.isValid());
    }

    public void playEffect(Location location, Effect effect, int data) {
        // Only prints; Bukkit plays the effect to nearby players.
        Bukkit.getServer().print("effect " + effect + " at " + location + " data " + data);
    }

    public void strikeLightning(Location location) {
        // Only prints and returns nothing; in Bukkit the strike is an entity and can hurt and
        // ignite.
        Bukkit.getServer().print("lightning at " + location);
    }

    /** Fires an EntityExplodeEvent with the non-air blocks within power; unless cancelled they turn to AIR. */
    public boolean createExplosion(Location location, float power, boolean setFire) {
        List<Block> blocks = new ArrayList<Block>();
        int reach = (int) power;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    Block block = getBlockAt(location.getBlockX() + dx, location.getBlockY() + dy, location.getBlockZ() + dz);
                    // Every non-air block within power is taken, with no block resistance, and no
                    // entity is hurt; setFire only reaches the printout.
                    if (dx * dx + dy * dy + dz * dz <= power * power && block.getType() != Material.AIR) {
                        blocks.add(block);
                    }
                }
            }
        }
        Bukkit.getServer().print("explosion at " + location + " power " + power + " fire " + setFire + ", "
                + blocks.size() + " blocks");
        EntityExplodeEvent event = new EntityExplodeEvent(blocks);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        for (Block block : event.blockList()) {
            block.setType(Material.AIR);
        }
        return true;
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            // Only prints; id, data, offsets, speed and radius are ignored.
            Bukkit.getServer().print("particle " + effect + " at " + location + " count " + particleCount);
        }
    }
}
