/*
 * Checks how the book's bound spells are selected and cast. Right-click steps forward through the
 * bound list, and right-click while sneaking steps backward, both wrapping at the ends. Left-click
 * casts the selected spell, and every click with the book is cancelled. BOOK is the setup each
 * case starts from: Steve joins, becomes op and takes the book.
 */
package me.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.executer.boeken.Main;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SelectCastTest {

	private static final String[] BOOK = { "join Steve", "op Steve", "Steve /bookwand mistrale" };

	@Test
	void rightClickSelectsForwardAndSneakingBackwardWrappingAtBothEnds() throws Exception {
		Session session = new Session(BOOK);
		session.type("Steve /bookbind all");
		// With all four spells bound, the first right-click selects the second, EmpireConfuse, and
		// the fourth wraps round to Big_NegativeWave.
		assertEquals(selected("EmpireConfuse") + selected("EmpireExplosive") + selected("KajThunder") + selected("Big_NegativeWave"),
				session.type("Steve right", "Steve right", "Steve right", "Steve right"));
		// From Big_NegativeWave, a backward step wraps to the last spell, KajThunder, and the next
		// reaches EmpireExplosive.
		assertEquals(selected("KajThunder") + selected("EmpireExplosive"), session.type("Steve sneak on", "Steve right", "Steve right"));
	}

	@Test
	void aSingleBoundSpellStaysSelected() throws Exception {
		Session session = new Session(BOOK);
		session.type("Steve /bookbind KajThunder");
		// With one spell bound, every step lands on that same spell.
		assertEquals(selected("KajThunder") + selected("KajThunder"), session.type("Steve right", "Steve right"));
	}

	@Test
	void unbindingStartsTheSelectionAgainFromTheFirstBoundSpell() throws Exception {
		Session session = new Session(BOOK);
		// The two right-clicks selected EmpireExplosive. After the unbind the list is
		// [EmpireConfuse, EmpireExplosive, KajThunder], and the next right-click gives its second
		// entry, just as a first right-click would.
		session.type("Steve /bookbind all", "Steve right", "Steve right", "Steve /bookunbind Big_NegativeWave");
		assertEquals(selected("EmpireExplosive"), session.type("Steve right"));
	}

	@Test
	void leftClickCastsTheSelectedSpell() throws Exception {
		Session session = new Session(BOOK);
		// Pitch 30 aims down at the ground ahead, and the single right-click selected
		// EmpireConfuse.
		session.type("Steve /bookbind all", "Steve right", "Steve look 0 30");
		assertTrue(session.type("Steve left").contains("Steve gets CONFUSION"));
	}

	@Test
	void clickingWithNothingBoundSaysSoAndEveryClickWithTheBookIsCancelled() throws Exception {
		Session session = new Session(BOOK);
		assertTrue(session.type("Steve left").contains("\u00a73[Boeken] \u00a76Your wand has no spells yet!"));
		// The event is fired by hand so its cancelled flag can be read after the listeners have
		// run.
		PlayerInteractEvent click = new PlayerInteractEvent(session.server.getPlayer("Steve"), Action.RIGHT_CLICK_AIR);
		session.server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
	}

	@Test
	void aStackOfBooksIsNoWandAndItsClicksPass() throws Exception {
		Session session = new Session("join Steve");
		ItemStack books = new ItemStack(Material.ENCHANTED_BOOK, 2);
		// The stack carries the wand's meta but holds 2 books, so it differs from the single wand
		// item in amount and is not treated as the wand.
		books.setItemMeta(Main.plugin.wandManager.registeredWands.get(0).getWand().getItemMeta());
		session.server.getPlayer("Steve").getInventory().addItem(books);
		PlayerInteractEvent click = new PlayerInteractEvent(session.server.getPlayer("Steve"), Action.RIGHT_CLICK_AIR);
		assertEquals("", session.type("Steve left"));
		session.server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
	}

	private static String selected(String spell) {
		return "[Steve] \u00a76Geselecteerd: \u00a77" + spell + "\u00a76.\n";
	}
}
