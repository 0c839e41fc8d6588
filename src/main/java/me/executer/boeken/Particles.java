/*
 * Maps each particle name the spells use to a Bukkit Effect. For example MOB_SPELL plays as
 * POTION_SWIRL, which is the name the tests look for.
 */
package me.executer.boeken;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles the spells show, each played as a Spigot particle effect.
 */
public enum Particles {
	MOB_SPELL(Effect.POTION_SWIRL), LARGE_SMOKE(Effect.LARGE_SMOKE), BLUE_SPARKLE(Effect.MAGIC_CRIT), CLOUD(Effect.CLOUD), ENCHANTMENT_TABLE(Effect.FLYING_GLYPH);

	private final Effect effect;

	Particles(Effect effect) {
		this.effect = effect;
	}

	public static void sendToLocation(Particles particle, Location loc, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		// The two zeros are the id and data arguments, and 64 is the radius in blocks within which
		// players see the particles.
		loc.getWorld().spigot().playEffect(loc, particle.effect, 0, 0, offsetX, offsetY, offsetZ, speed, count, 64);
	}
}
