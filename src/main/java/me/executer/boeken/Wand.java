/*
 * Holds one wand: its item, the spells registered to it in order, a block-break material and a
 * selection message template. The item's display name serves as the wand's name, which WandManager
 * uses for lookup.
 */
package me.executer.boeken;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Wand
{
  public Main plugin = Main.plugin;
  public ArrayList<Spell> registeredSpells = new ArrayList<Spell>();
  
  ItemStack item = null;
  Material blockBreakMaterial = null;
  /**
   * Callers replace the %spell% placeholder with the chosen spell's name.
   */
  String selectMessage = ChatColor.GOLD + "Geselecteerd: " + ChatColor.GRAY + "%spell%" + ChatColor.GOLD + ".";
  
  public Wand(ItemStack stack)
  {
    this.item = stack;
  }
  
  public String getSelectMessage()
  {
    return this.selectMessage;
  }
  
  public void setSelectMessage(String message)
  {
    this.selectMessage = message;
  }
  
  public Material getBlockbreak()
  {
    return this.blockBreakMaterial;
  }
  
  public void setBlockbreak(Material mat)
  {
    this.blockBreakMaterial = mat;
  }
  
  public ItemStack getWand()
  {
    return this.item;
  }
  
  public String getName()
  {
    return this.item.getItemMeta().getDisplayName();
  }
  
  public void registerSpell(Spell spell)
  {
    this.registeredSpells.add(spell);
  }
}
