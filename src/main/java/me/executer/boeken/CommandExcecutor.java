/*
 * Handles three player commands: one hands out the aqua "Mistrale Book" enchanted book, and two
 * bind or unbind spells for the sender while that book is held. Bind and unbind get the sender's
 * spell store from getPlayerDatabase, which reuses an entry from the plugin's shared userDatabases
 * list or adds a new one. They then work on the first wand in the wand manager's registry. Chat
 * output goes through sendMessage, which puts the plugin title in front of each message.
 */
package me.executer.boeken;

import java.util.Arrays;

import me.executer.database.UserDatabase;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandExcecutor implements CommandExecutor {

	/**
	 * Supplies the title prefix, the wand registry and the shared per-player database list.
	 */
	Main plugin;

	public CommandExcecutor(Main instance) {
		this.plugin = instance;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// This command is matched on its registered name, while the two binding commands below are
		// matched on the typed label.
		if (command.getName().equalsIgnoreCase("bookwand")) {
			// With no argument, a usage banner is shown instead.
			if (args.length > 0) {
				// Senders that are not players get no item and no message, yet the method still
				// returns true.
				if (sender instanceof Player) {
					Player p = (Player) sender;
					if (p.hasPermission("kw.getwand") || p.hasPermission("kw.*")) {
						if (args[0].equalsIgnoreCase("mistrale")) {
							ItemStack stack = new ItemStack(
									Material.ENCHANTED_BOOK);
							ItemMeta im = stack.getItemMeta();
							// The bind and unbind branches search for this aqua name in the held
							// item's display name.
							im.setDisplayName(ChatColor.AQUA + "Mistrale Book");
							im.setLore(Arrays.asList(new String[] { ChatColor.MAGIC + "$" }));
							stack.setItemMeta(im);
						
							p.getInventory().addItem(
									new ItemStack[] { stack });
						}
					} else {
						p.sendMessage(ChatColor.RED + " You have no permissions to do that!");
					}
				}
				// Returning true here also covers an unknown book name such as "/bookwand foo",
				// which does nothing.
				return true;
			} else {
				sender.sendMessage(ChatColor.GOLD + "-----------------------------------");
				sendWandCommand(sender, "/bookwand mistrale", "Mistrale Book");
				sender.sendMessage(ChatColor.GOLD + "-----------------------------------");
				return true;
			}

		}

		if (label.equalsIgnoreCase("bookbind")) {
			Player p = (Player) sender;

			if (p.hasPermission("book.bind")) {

				UserDatabase database = getPlayerDatabase(p);

				// This is null when the held item has no meta, so an empty hand or a plain item
				// fails the check below.
				String in = p.getItemInHand().hasItemMeta() ? p.getItemInHand().getItemMeta().getDisplayName() : null;
				// Binding needs an argument and a held item whose display name contains the aqua
				// "Mistrale Book" text. Otherwise this falls through to return false.
				if (args.length > 0 && in != null && in.contains(ChatColor.AQUA + "Mistrale Book")) {

					// only the first registered wand is handled; every path returns
					for (Wand wand : plugin.wandManager.registeredWands) {
						// "all" binds every spell the wand registers, whatever the spell names
						// are.
						if (args[0].equalsIgnoreCase("all")) {
							
							for (Spell spell : wand.registeredSpells) {
								
								database.bindSpell(wand, spell);

							}
							
							sendMessage(sender, "Succesfully bound all spells!");
							
							return true;

						}

						
						for (Spell spell : wand.registeredSpells) {

							// Spells are matched by class simple name, ignoring case, so
							// "/bookbind fireball" would pick a spell whose class is Fireball.
							if (args[0].equalsIgnoreCase(spell.getClass().getSimpleName())) {

								database.bindSpell(wand, spell);
								
								sendMessage(sender, "Succesfully bound " + ChatColor.GRAY + spell.getClass().getSimpleName() + ChatColor.GOLD + " to your wand!");

								return true;

							}
						
						}
						
						// This is reached when no registered spell's class name equals the
						// argument.
						sendMessage(sender, "The spell " + ChatColor.GRAY + args[0] + ChatColor.GOLD + " is not a spell!");
						return true;
						
					}

				}

			}

		}
		
		if (label.equalsIgnoreCase("bookunbind")) {
			Player p = (Player) sender;

			if (p.hasPermission("book.unbind")) {

				UserDatabase database = getPlayerDatabase(p);

				String in = p.getItemInHand().hasItemMeta() ? p.getItemInHand().getItemMeta().getDisplayName() : null;
				// As with bind, both an argument and the held aqua "Mistrale Book" are needed.
				if (args.length > 0 && in != null && in.contains(ChatColor.AQUA + "Mistrale Book")) {

					// only the first registered wand is handled; every path returns
					for (Wand wand : plugin.wandManager.registeredWands) {
						if (args[0].equalsIgnoreCase("all")) {
							
							for (Spell spell : wand.registeredSpells) {
								
								database.unbindSpell(wand, spell);

							}
							
							sendMessage(sender, "Succesfully unbound all spells!");
							
							return true;

						}

						
						for (Spell spell : wand.registeredSpells) {

							if (spell.getClass().getSimpleName().equalsIgnoreCase(args[0])) {

								database.unbindSpell(wand, spell);
								
								sendMessage(sender, "Succesfully unbound " + ChatColor.GRAY + spell.getClass().getSimpleName() + ChatColor.GOLD + " from your wand.");

								return true;

							}
						
						}
						
						sendMessage(sender, "The spell " + ChatColor.GRAY + args[0] + ChatColor.GOLD + " is not a spell!");
						return true;

					}

				}

			}

		}
			// Bukkit treats false as a failed command and shows the usage text configured for it.
			// This is reached on a missing permission, a missing argument, the wrong held item or
			// an empty wand registry.
			return false;
		
	

		
		
	}

	public void sendMessage(CommandSender s, String message) {
		s.sendMessage(plugin.title + message);
	}

	/**
	 * sendWandCommand(s, "/bookwand mistrale", "Mistrale Book") shows "Mistrale Book: /bookwand
	 * mistrale" in gold, then gray.
	 */
	public void sendWandCommand(CommandSender s, String command, String wand) {
		s.sendMessage(ChatColor.GOLD + wand + ": " + ChatColor.GRAY + command);
	}

	/**
	 * Finds the database by an exact, case-sensitive match on the player name. The first call for
	 * a player creates a database and stores it in the plugin list, so later commands reuse it.
	 */
	private UserDatabase getPlayerDatabase(Player p) {
		for (UserDatabase database : plugin.userDatabases) {
			if (database.getPlayer().getName().equals(p.getName())) {
				return database;
			}
		}

		UserDatabase database = new UserDatabase(p);
		plugin.userDatabases.add(database);

		return database;
	}

}
