/*
 * Keeps the wand registry. registerWand builds an item with the given name and a single lore line,
 * wraps it in a Wand and appends it; getWand finds a wand by name.
 */
package me.executer.boeken;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandManager
{
  public ArrayList<Wand> registeredWands = new ArrayList<Wand>();
  Main plugin;
  
  public WandManager(Main instance)
  {
    this.plugin = instance;
  }
  
  public Wand getWand(String name)
  {
    // Returns the first wand whose display name contains the text, so "Mistrale" would match an
    // aqua "Mistrale Book"; it returns null when none matches.
    for (Wand w : this.registeredWands) {
      if (w.getName().contains(name)) {
        return w;
      }
    }
    return null;
  }
  
  public Wand registerWand(String name, Material mat, String lore)
  {
    ItemStack stack = new ItemStack(mat);
    ItemMeta meta = stack.getItemMeta();
    meta.setDisplayName(name);
    meta.setLore(Arrays.asList(new String[] { lore }));
    stack.setItemMeta(meta);
    Wand wand = new Wand(stack);
    this.registeredWands.add(wand);
    return wand;
  }
}
