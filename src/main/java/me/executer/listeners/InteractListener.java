/*
 * Routes a player's clicks with a named book item to the wand spell system. Each left or right
 * click, on air or a block, whose held item's display name contains the aqua "Mistrale Book" text
 * is matched to a registered Wand by item equality, and the player's UserDatabase is fetched or
 * created from the plugin's shared list. A right click moves the wand's selection forward, or
 * backward while sneaking, and announces it; a left click casts the selected spell. Once a wand
 * matches, the event is cancelled so the click has no normal effect.
 */
package me.executer.listeners;

import me.executer.boeken.Main;
import me.executer.boeken.Spell;
import me.executer.boeken.Wand;
import me.executer.database.UserDatabase;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {
    
    /**
     * Gives access to the wand registry, the shared per-player database list and the chat title
     * prefix.
     */
    Main plugin;
    
    public InteractListener(Main instance) {
        plugin = instance;
    }
    
//    On right/left click (and interact)
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        
        Action a = event.getAction();
        // Physical actions such as stepping on pressure plates fall outside these four values and
        // are ignored.
        if (a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK || a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) {
            Player p = event.getPlayer();
            if (p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
                ItemStack item = p.getItemInHand();
                String itemName = item.getItemMeta().getDisplayName();
                if (itemName.contains(ChatColor.AQUA + "Mistrale Book")) {
                    
//                    Identifying the player
                    UserDatabase database = getPlayerDatabase(p);
                    Wand w = formatToWand(item);
                    if (w == null) {
                        return; //Not a registered wand, e.g. a stack of books (equals compares the amount)
                    }
                
                    // Besides testing, this call stores the wand's first bound spell as current
                    // when none is chosen yet, so the next, previous and cast calls below find a
                    // current entry.
                    if (database.hasBoundSpells(w)) {
                        if (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) {
                            if (w.getBlockbreak() != null) {
                                p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, w.getBlockbreak().getId());
                            }
                            if (p.isSneaking()) { //Shift is named Sneaking in getMethods
                                Spell spell = database.getPreviousSpell(w);
                                String spellName = spell.getClass().getSimpleName();
                                // The %spell% placeholder becomes the spell's simple class name,
                                // the same key UserDatabase stores.
                                p.sendMessage(w.getSelectMessage().replace("%spell%", spellName));
                            } else {
                                Spell spell = database.getNextSpell(w);
                                String spellName = spell.getClass().getSimpleName();
                                p.sendMessage(w.getSelectMessage().replace("%spell%", spellName));
                            }
                        } else if (a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK) {
                            Spell spell = database.getCurrentSpell(w);
                            spell.castSpell(p);
                        }
                    } else {
                        String noSpellsBoundMessage = plugin.title + "Your wand has no spells yet! Bind your spells with /bind";
                        p.sendMessage(noSpellsBoundMessage);
                    }
                    
                    // Reached for both the bound and unbound case, but not when formatToWand finds
                    // no match.
                    event.setCancelled(true);
                }
            }
        }
    }
    
    private Wand formatToWand(ItemStack item) { //Finds the registered Wand matching the ItemStack
        String in = item.getItemMeta().getDisplayName();
        if (in.contains(ChatColor.AQUA + "Mistrale Book")) {
            for (Wand w : plugin.wandManager.registeredWands) {
                if (item.equals(w.getWand())) {
                    return w;
                }
            }
        } 
        return null;
    }
    
    private UserDatabase getPlayerDatabase(Player p) {
        for (UserDatabase database : plugin.userDatabases) {
            // Compared by name, not by object, so a database made for an earlier Player object
            // with the same name is reused; otherwise a new one is added to the shared list so
            // later clicks find it.
            if (database.getPlayer().getName().equals(p.getName())) {
                return database;
            }
        }
        UserDatabase database = new UserDatabase(p);
        plugin.userDatabases.add(database);
        return database;
    }
    
}
