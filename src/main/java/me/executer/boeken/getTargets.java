/*
 * Gathers each entity of loc's world whose straight-line distance to loc is at most radius,
 * including one exactly radius away or standing on loc itself. Every entity of the world is
 * checked.
 */
package me.executer.boeken;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class getTargets {

	/**
	 * The entities of loc's world within radius of loc.
	 */
	public static List<Entity> getTargetList(Location loc, int radius) {
		List<Entity> targets = new ArrayList<Entity>();
		for (Entity entity : loc.getWorld().getEntities()) {
			if (entity.getLocation().distance(loc) <= radius) {
				targets.add(entity);
			}
		}
		return targets;
	}
}
