// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/** Walks block by block from the eye along the look while inside the world's height (0 to 255). */
public class BlockIterator implements Iterator<Block> {
    private final Location position;
    private final Vector step;
    private Block next;

    public BlockIterator(LivingEntity entity) {
        position = entity.getEyeLocation();
        step = position.getDirection().multiply(0.01);
        next = blockAtPosition();
    }

    private Block blockAtPosition() {
        int y = position.getBlockY();
        return y < 0 || y > 255 ? null : position.getWorld().getBlockAt(position.getBlockX(), y, position.getBlockZ());
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Block next() {
        Block current = next;
        if (current == null) {
            throw new NoSuchElementException();
        }
        while (position.getBlockX() == current.getX() && position.getBlockY() == current.getY()
                && position.getBlockZ() == current.getZ()) {
            position.add(step.getX(), step.getY(), step.getZ());
        }
        next = blockAtPosition();
        return current;
    }
}
