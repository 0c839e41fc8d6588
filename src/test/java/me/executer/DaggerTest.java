/*
 * Checks the Theros Dagger. /dagger puts a renamed RECORD_6 disc into slot 0, and while it is held
 * the plugin changes right-clicks, sneaking, sprinting, hits, fall damage and slot changes. Each
 * outcome is read back from the lines the test server prints. armed() starts a case with Steve
 * holding the dagger and Alex present as a target.
 */
package me.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DaggerTest {

	private static Session armed() throws Exception {
		return new Session("join Steve", "join Alex", "Steve /dagger");
	}

	@Test
	void daggerCommandGivesTheDagger() throws Exception {
		Session session = new Session("join Steve");
		assertTrue(session.type("Steve /dagger").contains("You now have the powerfull \u00a77Theros Dagger\u00a76!"));
		ItemStack dagger = session.server.getPlayer("Steve").getInventory().getItem(0);
		// 2261 is RECORD_6's id, so the dagger is that disc with a display name.
		assertEquals(2261, dagger.getTypeId());
		assertEquals("\u00a78Theros Dagger", dagger.getItemMeta().getDisplayName());
	}

	@Test
	void rightClickLeapsAlongTheYaw() throws Exception {
		// At yaw 90 and pitch 0, getDirection gives x = -sin 90 = -1 and z = cos 90 = 0, so the
		// leap goes along -x with no z part.
		assertTrue(armed().type("Steve look 90 0", "Steve right").contains("Steve velocity -2.30 1.93 0.00"));
	}

	@Test
	void sneakingGivesAndTakesInvisibility() throws Exception {
		Session session = armed();
		assertTrue(session.type("Steve sneak on").contains("Steve gets INVISIBILITY 500 ticks, amplifier 1"));
		assertTrue(session.type("Steve sneak off").contains("Steve loses INVISIBILITY"));
	}

	@Test
	void sprintingGivesAndTakesSpeed() throws Exception {
		Session session = armed();
		assertTrue(session.type("Steve sprint on").contains("Steve gets SPEED 10000 ticks, amplifier 6"));
		assertTrue(session.type("Steve sprint off").contains("Steve loses SPEED"));
	}

	@Test
	void aHitSlowsAndBlindsTheOtherPlayer() throws Exception {
		String out = armed().type("Steve hit Alex");
		assertTrue(out.contains("Alex gets SLOW 200 ticks, amplifier 10\nAlex gets BLINDNESS 100 ticks, amplifier 5"), out);
	}

	@Test
	void fallDamageIsCancelledOnlyWithTheDaggerInHand() throws Exception {
		Session session = armed();
		// Steve holds the dagger, so his fall is cancelled. Alex has none and drops from 20 to 15
		// health.
		assertEquals("Steve's fall damage was cancelled\n", session.type("Steve fall 5"));
		assertEquals("Alex takes 5.0 damage, health 15.0\n", session.type("Alex fall 5"));
	}

	@Test
	void anUnnamedDiscIsNoDagger() throws Exception {
		Session session = new Session("join Steve", "join Alex");
		// The disc lands in slot 0 without a name, so no action may act as the dagger. Only the
		// plain 1-damage hit and Steve's full fall damage print, and the other actions print
		// nothing.
		session.server.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.RECORD_6));
		assertEquals("Alex takes 1.0 damage, health 19.0\nSteve takes 5.0 damage, health 15.0\n",
				session.type("Steve right", "Steve sneak on", "Steve sprint on", "Steve hit Alex", "Steve fall 5"));
	}

	@Test
	void changingSlotTakesTheDaggerEffectsAndSprintingBackToItGivesSpeed() throws Exception {
		Session session = armed();
		session.type("Steve sprint on", "Steve sneak on");
		// Leaving the dagger's slot takes away both effects. Returning to it while still sprinting
		// gives SPEED again.
		String out = session.type("Steve slot 1");
		assertTrue(out.contains("Steve loses SPEED\nSteve loses INVISIBILITY"), out);
		assertTrue(session.type("Steve slot 0").contains("Steve gets SPEED 10000 ticks, amplifier 6"));
	}
}
