/*
 * Drives /bookwand, /bookbind and /bookunbind through a Session, which loads the plugin and runs
 * typed lines such as "join Steve" or "Steve /bookbind all". The tests then check the printed chat
 * and the state kept in Main.plugin's wand manager and first UserDatabase. Each test builds a
 * fresh Session, so Main.plugin then refers to the plugin enabled for that session.
 */
package me.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.executer.boeken.Main;
import me.executer.boeken.Spell;
import me.executer.boeken.Wand;
import me.executer.database.UserDatabase;

import org.junit.jupiter.api.Test;

class BookCommandsTest {

	@Test
	void startRegistersTheWandWithItsSpellsAndTheCommands() throws Exception {
		Session session = new Session();
		Wand wand = Main.plugin.wandManager.getWand("Mistrale Book");
		assertEquals("\u00a7bMistrale Book", wand.getName());
		List<String> spells = new ArrayList<String>();
		for (Spell spell : wand.registeredSpells) {
			spells.add(spell.getClass().getSimpleName());
		}
		// This matches the order of the registerSpell calls in Main.onEnable.
		assertEquals("[Big_NegativeWave, EmpireConfuse, EmpireExplosive, KajThunder]", spells.toString());
		// dagger has no executor set in onEnable, but it must still exist, because the server
		// registers every command listed in plugin.yml.
		for (String command : new String[] { "bookwand", "bookbind", "bookunbind", "dagger" }) {
			assertNotNull(session.server.getPluginCommand(command), command);
		}
	}

	@Test
	void bookwandListsTheBooks() throws Exception {
		String out = new Session("join Steve").type("Steve /bookwand");
		assertTrue(out.contains("[Steve] \u00a76Mistrale Book: \u00a77/bookwand mistrale"), out);
		// Two divider lines frame the list, and splitting on a divider gives one more part than
		// there are dividers: three parts means two dividers.
		assertEquals(2, out.split("\u00a76-----------------------------------").length - 1, out);
	}

	@Test
	void bookwandMistraleGivesTheRegisteredBookOnlyWithPermission() throws Exception {
		Session session = new Session("join Steve");
		assertTrue(session.type("Steve /bookwand mistrale").contains("\u00a7c You have no permissions to do that!"));
		// Once Steve is op, the unknown book name "other" must print nothing at all. Only the op
		// confirmation line is removed before comparing.
		assertEquals("", session.type("op Steve", "Steve /bookwand other").replace("Steve is op\n", ""));
		session.type("Steve /bookwand mistrale");
		// The item in hotbar slot 0 must equal the registered wand item itself.
		assertEquals(Main.plugin.wandManager.registeredWands.get(0).getWand(),
				session.server.getPlayer("Steve").getInventory().getItem(0));
	}

	@Test
	void bookbindBindsOneOrAllSpellsAndNamesAnUnknownOne() throws Exception {
		Session session = new Session("join Steve", "op Steve", "Steve /bookwand mistrale");
		assertTrue(session.type("Steve /bookbind kajthunder").contains("Succesfully bound \u00a77KajThunder\u00a76 to your wand!"));
		assertTrue(session.type("Steve /bookbind all").contains("Succesfully bound all spells!"));
		assertTrue(session.type("Steve /bookbind fireball").contains("The spell \u00a77fireball\u00a76 is not a spell!"));
		// KajThunder appears twice: binding it alone and then binding all appends without dropping
		// duplicates, and the unknown "fireball" adds nothing. usedWands is keyed by the coloured
		// book name.
		assertEquals("[KajThunder, Big_NegativeWave, EmpireConfuse, EmpireExplosive, KajThunder]",
				database().usedWands.get("\u00a7bMistrale Book").toString());
	}

	@Test
	void bookunbindUnbindsAndClearsTheSelection() throws Exception {
		Session session = new Session("join Steve", "op Steve", "Steve /bookwand mistrale", "Steve /bookbind all", "Steve right");
		assertTrue(session.type("Steve /bookunbind KajThunder").contains("Succesfully unbound \u00a77KajThunder\u00a76 from your wand."));
		// The one right-click selected EmpireConfuse, yet unbinding KajThunder still clears the
		// book's selection.
		assertNull(database().currentSpell.get("\u00a7bMistrale Book"));
		assertEquals("[Big_NegativeWave, EmpireConfuse, EmpireExplosive]", database().usedWands.get("\u00a7bMistrale Book").toString());
		assertTrue(session.type("Steve /bookunbind all").contains("Succesfully unbound all spells!"));
		// Unbinding all removes the book's whole entry from usedWands, so the map is empty rather
		// than holding an empty list.
		assertTrue(database().usedWands.isEmpty());
	}

	@Test
	void bookwandFromTheConsoleListsTheBooks() throws Exception {
		Session session = new Session();
		StringBuilder console = new StringBuilder();
		// The lambda acts as the console sender and collects each message it is sent. A true
		// result means the command handled the call itself.
		assertTrue(session.server.getPluginCommand("bookwand").execute(line -> console.append(line).append('\n'), "bookwand", new String[0]));
		assertTrue(console.toString().contains("\u00a76Mistrale Book: \u00a77/bookwand mistrale"), console.toString());
	}

	@Test
	void bookbindAndBookunbindWithoutASpellOrTheBookShowTheUsage() throws Exception {
		// Each case returns false, so the server prints that command's plugin.yml usage, with
		// <command> replaced by the label. This happens for "all" while Steve has no book, and for
		// a missing argument while he has it.
		String usage = "[Steve] /bookbind <spell|all>\n[Steve] /bookunbind <spell|all>\n";
		Session session = new Session("join Steve", "op Steve");
		assertEquals(usage, session.type("Steve /bookbind all", "Steve /bookunbind all"));
		session.type("Steve /bookwand mistrale");
		assertEquals(usage, session.type("Steve /bookbind", "Steve /bookunbind"));
	}

	private static UserDatabase database() {
		// The tests take the first UserDatabase to be Steve's, since he is the only player who
		// uses a book.
		return Main.plugin.userDatabases.get(0);
	}
}
