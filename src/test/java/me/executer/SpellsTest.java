/*
 * Casts each spell from a fresh caster() setup and checks what the server prints. "tick N"
 * advances the server so that scheduled tasks and entity movement take place. count tallies the
 * occurrences of a text in that output.
 */
package me.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpellsTest {

	/**
	 * Steve holds the book with only this spell bound, Alex stands 4 blocks in front of him.
	 */
	private static Session caster(String spell) throws Exception {
		// join puts every player at 0.5 64 0.5 facing yaw 0, which is +z. Alex at 0.5 64 4.5
		// therefore stands 4 blocks straight ahead of Steve.
		return new Session("join Steve", "op Steve", "Steve /bookwand mistrale", "Steve /bookbind " + spell, "join Alex",
				"Alex tp 0.5 64 4.5");
	}

	@Test
	void kajThunderExplodesAndStrikesLightningAtTheFirstSolidBlock() throws Exception {
		String out = caster("KajThunder").type("Steve look 0 30", "Steve left", "tick 20");
		assertTrue(out.contains("particle CLOUD"), out);
		assertTrue(out.contains("explosion at 0.0 63.0 5.0 power 7.0 fire true"), out);
		assertEquals(20, count(out, "lightning at "));
		assertTrue(out.contains("firework [BALL [WHITE] fade [] flicker] at 0.0 63.0 5.0"), out);
	}

	@Test
	void empireConfuseDamagesAndConfusesLivingThingsNearTheTarget() throws Exception {
		String out = caster("EmpireConfuse").type("Steve look 0 30", "Steve left", "tick");
		assertTrue(out.contains("Alex takes 10.0 damage"), out);
		assertTrue(out.contains("Alex gets CONFUSION 300 ticks, amplifier 3"), out);
		assertTrue(out.contains("particle MAGIC_CRIT at 0.0 63.0 3.0"), out);
		assertEquals(27, count(out, "effect SMOKE"));
		assertTrue(out.contains("firework [BURST [PURPLE] fade [BLACK] flicker] at 0.0 63.0 3.0"), out);
	}

	@Test
	void empireExplosiveExplodesTwiceWhereTheFireballStops() throws Exception {
		String out = caster("EmpireExplosive").type("Steve look 0 30", "Steve left", "tick 5");
		// At yaw 0 and pitch 30 the look direction is (-0, -0.5, 0.866), and the velocity shown is
		// 5 times that: (-0.00, -2.50, 4.33).
		assertTrue(out.contains("SmallFireball velocity -0.00 -2.50 4.33"), out);
		assertEquals(2, count(out, "power 5.0 fire true"));
		assertTrue(out.contains("firework [BALL_LARGE [BLACK] fade [BLACK] flicker trail]"), out);
	}

	@Test
	void bigNegativeWaveWithersOthersAlongTheLookForFiftyTwoTicks() throws Exception {
		String out = caster("Big_NegativeWave").type("Steve left", "tick 60");
		// With no look line, Steve faces yaw 0 and pitch 0, straight at Alex, who is hit. The
		// caster himself is not.
		assertTrue(out.contains("Alex gets WITHER 160 ticks, amplifier 1\nAlex takes 17.0 damage"), out);
		assertFalse(out.contains("Steve gets WITHER"), out);
		assertEquals(52, count(out, "particle POTION_SWIRL"));
	}

	@Test
	void bigNegativeWaveStopsAtTheFirstSolidBlock() throws Exception {
		String out = caster("Big_NegativeWave").type("Steve look 0 90", "Steve left", "tick 60");
		// Pitch 90 looks straight down, so the wave meets the block under Steve at 0 63 0 after
		// only 3 swirls.
		assertTrue(out.endsWith("particle POTION_SWIRL at 0.0 63.0 0.0 count 200\n"), out);
		assertEquals(3, count(out, "particle POTION_SWIRL"));
	}

	private static int count(String out, String what) {
		// what is read as a regular expression, so a dot in it matches any character. The limit -1
		// keeps trailing empty parts, so a match at the very end still counts: "ab" split on "b"
		// gives 2 parts, which is 1 match.
		return out.split(what, -1).length - 1;
	}
}
