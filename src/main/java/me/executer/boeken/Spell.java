package me.executer.boeken;

import org.bukkit.entity.Player;

/**
 * A spell's class simple name is the name players type for /bookbind and /bookunbind.
 */
public abstract interface Spell
{
  public abstract void castSpell(Player player);
}
