/*
 * Contract for a castable spell: one action run against the casting player.
 */
package me.executer.boeken;

import org.bukkit.entity.Player;

public interface Spell
{
  public void castSpell(Player player);
}
