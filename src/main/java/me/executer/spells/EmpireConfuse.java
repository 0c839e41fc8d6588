/*
 * Strikes the block the caster looks at, within 15 blocks, with a burst of effects, then damages
 * and confuses living entities around it.
 */
package me.executer.spells;

import java.util.Random;

import me.executer.boeken.FireworkEffectPlayer;
import me.executer.boeken.Main;
import me.executer.boeken.Particles;
import me.executer.boeken.Spell;
import me.executer.boeken.getTargets;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EmpireConfuse implements Spell{

    FireworkEffectPlayer fplayer = new FireworkEffectPlayer();
    Random random = new Random();

    @Override
    public void castSpell(Player player) {

        // A null set of transparent materials makes only air see-through.
        Block b = player.getTargetBlock(null, 15);
        Location loc = b.getLocation();

        // Failures in the visuals are only printed, so the damage and potion steps below still
        // run.
        try {
            FireworkEffectPlayer.playFirework(player.getWorld(), loc, FireworkEffect.builder().withColor(Color.PURPLE).withFade(Color.BLACK).with(FireworkEffect.Type.BURST).trail(false).flicker(true).build());
            Particles.sendToLocation(Particles.LARGE_SMOKE, loc, 1, 1, 1, 0.12F, 20);
            Particles.sendToLocation(Particles.BLUE_SPARKLE, loc, 1, 1, 1, 1, 100);
            Main.smokeField(loc, 1, 1, 1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // There is no caster check here, so a caster standing in range is hit too.
        for (Entity entity : getTargets.getTargetList(loc, 3)) {
            if (entity instanceof LivingEntity) {
                ((LivingEntity)entity).damage(10);
            }
        }

        // The target list is fetched again after the damage pass; each living entity gets Nausea
        // at amplifier 3 for 15 * 20 = 300 ticks.
        for (Entity entity : getTargets.getTargetList(loc, 3)) {
            if (entity instanceof LivingEntity) {
                ((LivingEntity)entity).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 15 * 20, 3));
            }
        }
    }
}
