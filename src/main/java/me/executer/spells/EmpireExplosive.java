/*
 * Fires a fast small fireball that leaves a particle and firework trail and blows up twice where
 * it stops existing. Two repeating tasks watch the same fireball: one runs every tick and waits
 * for it to become invalid before triggering the explosions, the other runs every two ticks and
 * draws the trail until then.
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
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.scheduler.BukkitRunnable;

public class EmpireExplosive implements Spell{

    FireworkEffectPlayer fplayer = new FireworkEffectPlayer();
    Random random = new Random();


    @Override
    public void castSpell(final Player player) {

        final SmallFireball fireball = player.launchProjectile(SmallFireball.class);
        // Replaces the launch velocity with the look direction scaled by 5.
        fireball.setVelocity(player.getLocation().getDirection().multiply(5));

        new BukkitRunnable() {


            @Override
            public void run() {
                // Read before the validity check so the final firework uses the fireball's last
                // known location.
                final Location loc = fireball.getLocation();
                if (!(fireball.isValid())) {
                    this.cancel();
                    // Two explosions of power 5 that set fires, both at the fireball's last
                    // position.
                    fireball.getWorld().createExplosion(fireball.getLocation(), 5, true);
                    fireball.getWorld().createExplosion(fireball.getLocation(), 5, true);
                    fireball.remove();

                    try {
                        FireworkEffectPlayer.playFirework(player.getWorld(), loc, FireworkEffect.builder().withColor(Color.BLACK).withFade(Color.BLACK).with(FireworkEffect.Type.BALL_LARGE).flicker(true).trail(true).build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.runTaskTimer(Main.plugin, 0, 1);

        new BukkitRunnable() {


            @Override
            public void run() {
                    final Location loc = fireball.getLocation();
                    try {
                        // cancel() does not leave run(), so one last trail burst is drawn at the
                        // spot where the fireball ended.
                        if (!(fireball.isValid())) {
                            this.cancel();
                        }

                        Particles.sendToLocation(Particles.BLUE_SPARKLE, loc, 0.7f, 0.7f, 0.7f, 1.0f, 100);
                        Particles.sendToLocation(Particles.LARGE_SMOKE, loc, 1.0f, 1.0f, 1.0f, 0.15f, 50);
                        FireworkEffectPlayer.playFirework(player.getWorld(), loc, FireworkEffect.builder().withColor(Color.PURPLE).withFade(Color.BLACK).with(FireworkEffect.Type.BURST).flicker(true).trail(false).build());

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        }.runTaskTimer(Main.plugin, 0, 2);

    }
}
