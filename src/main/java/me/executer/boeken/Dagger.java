/*
 * Builds one music-disc item named "Theros Dagger" in dark gray with one gray lore line, adds it
 * to the player's inventory and announces it with the plugin title prefix. DaggerEvents looks for
 * that dark gray name.
 */
package me.executer.boeken;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Dagger {
	
	
	public static void getDagger(Player sender) {
		final ItemStack Dolk = new ItemStack(Material.RECORD_6, 1);
		final ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Powerfull weapon!");
		ItemMeta im = Dolk.getItemMeta();
		im.setDisplayName(ChatColor.DARK_GRAY + "Theros Dagger");
		im.setLore(lore);
		Dolk.setItemMeta(im);
		sender.getInventory().addItem(new ItemStack[] { Dolk });
		sender.sendMessage(Main.plugin.title + "You now have the powerfull "+ ChatColor.GRAY + "Theros Dagger" + ChatColor.GOLD + "!");

	}

}
