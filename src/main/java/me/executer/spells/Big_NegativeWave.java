/*
 * Sends a withering wave along the caster's line of sight, one block per tick, hurting living
 * things near each block it passes.
 */
package me.executer.spells;

import me.executer.boeken.FireworkEffectPlayer;
import me.executer.boeken.Main;
import me.executer.boeken.Particles;
import me.executer.boeken.Spell;
import me.executer.boeken.getTargets;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;

public class Big_NegativeWave implements Spell{

    FireworkEffectPlayer fplayer = new FireworkEffectPlayer();

    @Override
    public void castSpell(Player p) {
        // Walks the blocks along the player's view; the runnable keeps this iterator and advances
        // it once per run.
        BlockIterator blockNext = new BlockIterator(p);
        new BukkitRunnable() {

            public int timer = 0;



            @Override
            public void run() {
                // cancel() only stops later runs, so the tick that reaches timer 51 still
                // finishes; the same holds for the non-air check below, so the solid block that
                // was hit is still affected.
                if (timer++ > 50) { cancel(); }
                if (!blockNext.hasNext()) {
                    cancel();
                    return;
                }
                Block next = blockNext.next();
                if (next.getType() != Material.AIR) {cancel();}
                try {
                    for (Entity entity : getTargets.getTargetList(next.getLocation(), 3)) {
                        // The caster is skipped; each other living entity gets Wither at amplifier
                        // 1 for 8 * 20 = 160 ticks plus 17 damage.
                        if (entity instanceof LivingEntity && entity != p) {
                            ((LivingEntity)entity).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 8 * 20, 1));
                            ((LivingEntity)entity).damage(17);
                        }
                    }
                    Particles.sendToLocation(Particles.MOB_SPELL, next.getLocation(), 0.6F, 0.4F, 0.6F, 0, 200);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.runTaskTimer(Main.plugin, 1, 1);
    }
}
