// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
    private final Player owner;
    private final ItemStack[] items = new ItemStack[36];
    private int heldSlot;

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    /** Null for an empty slot. */
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Puts each item in the first empty slot; returns those that found none. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < stacks.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot == items.length) {
                left.put(i, stacks[i]);
            } else {
                items[slot] = stacks[i];
                Bukkit.getServer().print(owner + " got " + stacks[i] + " in slot " + slot);
            }
        }
        return left;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }
}
