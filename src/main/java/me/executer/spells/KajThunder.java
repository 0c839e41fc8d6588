/*
 * Sends a cloud-and-enchant particle bolt along the caster's line of sight that, on reaching a
 * non-air block, explodes there and calls lightning down around it. A repeating task advances a
 * shared BlockIterator several blocks per run and stops at the first solid block, after 100 runs,
 * or when the iterator runs out.
 */
package me.executer.spells;

import java.util.Random;

import me.executer.boeken.FireworkEffectPlayer;
import me.executer.boeken.Main;
import me.executer.boeken.Particles;
import me.executer.boeken.Spell;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;

public class KajThunder implements Spell{

    Random random = new Random();

    @Override
    public void castSpell(final Player player) {

        final BlockIterator blocks = new BlockIterator(player);

        int countUp = 0;
        // With countUp starting at 0, 0 < 0 is false on the first test, so this loop skips no
        // blocks before the task starts.
        while (countUp++ < 0) {
            if (!blocks.hasNext()) {
                break;
            }
            blocks.next();
        }

        new BukkitRunnable() {

            int timer = 0;

            @Override
            public void run() {
                int blockSkipper = 1;
                // blockSkipper is 1, so this drops exactly one block per run; with b and the
                // particle block below, each run uses up to three blocks.
                while (blockSkipper-- != 0) {
                    if (!blocks.hasNext()) {
                        break;
                    }
                    blocks.next();
                }
                // timer values 0 to 99 pass, so there are at most 100 runs.
                if (timer++ < 100 && blocks.hasNext()) {
                    Block b = blocks.next();

                    if (b.getType() != Material.AIR) {
                        //Explode
                        b.getWorld().createExplosion(b.getLocation(), 7, true);
                        FireworkEffectPlayer.playFirework(b.getWorld(), b.getLocation(), FireworkEffect.builder().with(FireworkEffect.Type.BALL).withColor(Color.WHITE).flicker(true).build());
                        // The strikes cover points on the line x = -z from -5 to 5, skipping the
                        // centre, and two more lines where x - z is 6 or -6, all relative to the
                        // hit block's location at its own height.
                        b.getWorld().strikeLightning(b.getLocation().add(1, 0, -1));
                        b.getWorld().strikeLightning(b.getLocation().add(-1, 0, 1));
                        b.getWorld().strikeLightning(b.getLocation().add(-2, 0, 2));
                        b.getWorld().strikeLightning(b.getLocation().add(2, 0, -2));
                        b.getWorld().strikeLightning(b.getLocation().add(-3, 0, 3));
                        b.getWorld().strikeLightning(b.getLocation().add(3, 0, -3));
                        b.getWorld().strikeLightning(b.getLocation().add(-4, 0, 4));
                        b.getWorld().strikeLightning(b.getLocation().add(4, 0, -4));
                        b.getWorld().strikeLightning(b.getLocation().add(5, 0, -5));
                        b.getWorld().strikeLightning(b.getLocation().add(-5, 0, 5));
                        b.getWorld().strikeLightning(b.getLocation().add(1, 0, -5));
                        b.getWorld().strikeLightning(b.getLocation().add(2, 0, -4));
                        b.getWorld().strikeLightning(b.getLocation().add(3, 0, -3));
                        b.getWorld().strikeLightning(b.getLocation().add(4, 0, -2));
                        b.getWorld().strikeLightning(b.getLocation().add(5, 0, -1));
                        b.getWorld().strikeLightning(b.getLocation().add(-5, 0, 1));
                        b.getWorld().strikeLightning(b.getLocation().add(-4, 0, 2));
                        b.getWorld().strikeLightning(b.getLocation().add(-3, 0, 3));
                        b.getWorld().strikeLightning(b.getLocation().add(-2, 0, 4));
                        b.getWorld().strikeLightning(b.getLocation().add(-1, 0, 5));



                        cancel();
                    }
                    // Still runs on the tick that hit, since cancel() does not return; particles
                    // appear one block past b, ahead of the block that was checked.
                    if (blocks.hasNext()) {
                        Block next = blocks.next();
                        Location loc = next.getLocation();
                        Particles.sendToLocation(Particles.CLOUD, loc, 0, 0, 0, 1.2f, 10);
                        Particles.sendToLocation(Particles.CLOUD, loc, 0, 0, 0, 0, 10);
                        Particles.sendToLocation(Particles.ENCHANTMENT_TABLE, loc, 0, 0, 0, 1, 50);
                    }
                } else {
                    cancel();
                }
            }
        }.runTaskTimer(Main.plugin, 0, 0);

    }
}
