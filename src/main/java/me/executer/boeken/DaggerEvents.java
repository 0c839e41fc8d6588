/*
 * Gives the held dagger its powers through Bukkit event handlers. Each handler recognises the
 * dagger by the record item type plus a display name containing the dark gray "Theros Dagger"
 * text. Right-click leaps the player forward and up, and fall damage is cancelled while the dagger
 * is held. Sneaking toggles invisibility, sprinting toggles speed, and hitting another player
 * slows and blinds them. Switching slots away from the dagger strips speed and invisibility, and
 * switching onto it while sprinting restores speed.
 */
package me.executer.boeken;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class DaggerEvents implements Listener{
	
	@EventHandler
	public void onRightClick(PlayerInteractEvent event) {
		// Only right clicks count; left clicks and physical actions are ignored.
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Player p = event.getPlayer();
		    if (p.getItemInHand().getTypeId() == Material.RECORD_6.getId()) {
			    if(p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")) {
			        Location loc = p.getLocation();
			        Vector vector = new Vector();  
			        double rotX = loc.getYaw();
			        // The pitch is fixed at -40 degrees, so the leap always climbs wherever the
			        // player looks; only the yaw follows the view.
			        double rotY = -40;
			        
			   
			                // This is the usual yaw and pitch to direction conversion: with pitch
			                // -40, Y is sin 40° ≈ 0.643 and the horizontal length h is cos 40° ≈
			                // 0.766.
			                vector.setY(-Math.sin(Math.toRadians(rotY)));
			        double h = Math.cos(Math.toRadians(rotY));
			          vector.setX(-h * Math.sin(Math.toRadians(rotX)));
			          vector.setZ(h * Math.cos(Math.toRadians(rotX)));
			          // Scaling by 3 gives about 1.93 upward and 2.30 horizontal velocity; for
			          // example, yaw 0 sends the player along +Z.
			          p.setVelocity(vector.multiply(3));
			        for(int i = 0; i < 9; i++) {
			        	// Plays one smoke effect for each data value from 0 to 8 except 4; the
			        	// other handlers repeat this same burst.
			        	if(i != 4) {
			        		event.getPlayer().getWorld().playEffect(event.getPlayer().getLocation(), Effect.SMOKE, i);
			        	}
			        }
			         
			    }
		    }
		}	
	}
	


		
		@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Any listed online player sets the yield to zero for every explosion on the server,
			// wherever it happens. A yield of 0 means destroyed blocks drop no items.
			if(Main.plugin.dragonwave.contains(p.getName())) {
				e.setYield(0);
			}
		}
	}

	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		if(e.getPlayer().getItemInHand().getTypeId() == Material.RECORD_6.getId()) {
		    if(e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")) {
		    	if(e.isSneaking()) {
			        for(int i = 0; i < 9; i++) {
			        	if(i != 4) {
			        		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
			       }
			   }
			        // Invisibility lasts 500 ticks, about 25 seconds, at amplifier 1; standing up
			        // removes it early.
			        e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 500 , 1));
		    	}
		        if(!e.isSneaking()){
			        for(int i = 0; i < 9; i++) {
			        	if(i != 4) {
			        		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
			        } 
			    } 
			        // This removes any invisibility, including effects from other sources.
			        e.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
		     }
		    }
		    }
	}
	
	@EventHandler
    public void onSprint(PlayerToggleSprintEvent e) {
	    if(e.getPlayer().getItemInHand().getTypeId() == Material.RECORD_6.getId()) {
		    if(e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")) {
		    	if(e.isSprinting()) {
			        for(int i = 0; i < 9; i++) {
			        	if(i != 4) {
			        		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
			       }
			        	// Speed is applied at amplifier 6 for 10000 ticks; stopping the sprint
			        	// removes it.
			        	e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10000, 6));
			   }
		    	}
		        if(!e.isSprinting()){
			        for(int i = 0; i < 9; i++) {
			        	if(i != 4) {
			        		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
			        } 
			    } 
			        e.getPlayer().removePotionEffect(PotionEffectType.SPEED);
		     }
		
				
			}
		}
				
	}
	
	
	
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent event){
		// Only player-on-player hits count, so mobs never trigger the debuff.
		if(event.getDamager() instanceof Player && event.getEntity() instanceof Player){
			Player damaged = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();
		    if (damager.getItemInHand().getTypeId() == Material.RECORD_6.getId()) {
			    if(damager.getItemInHand().getItemMeta().hasDisplayName() && damager.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")){
			    	// The victim gets slowness 10 for 200 ticks (10 s) and blindness 5 for 100
			    	// ticks (5 s).
			    	damaged.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 10));
			    	damaged.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 5));
			    }
		    }
		  }
		
		}
	@EventHandler
	public void onEntityDamageEvent(EntityDamageEvent e)
	{
		if(!(e.getEntity() instanceof Player)) return;
		
		Player p = (Player) e.getEntity();
		
		// Fall damage is cancelled only while the dagger is in hand on landing, which lets the
		// player survive the right-click leap.
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL && p.getItemInHand().getTypeId() == Material.RECORD_6.getId() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger"))
			e.setCancelled(true);
	}
	
		
	
	 
	@EventHandler
	
	public void scroll(PlayerItemHeldEvent e) {
		
		
	
	int slotPrevious = e.getPreviousSlot();
	
	int slotNext = e.getNewSlot();
	
	Player p = e.getPlayer();
	
	// Checks the item in the slot being left.
	if(p.getInventory().getItem(slotPrevious) != null &&
			p.getInventory().getItem(slotPrevious).getItemMeta().hasDisplayName() &&
			p.getInventory().getItem(slotPrevious).getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")) {
		
		
		// These effects are removed whatever their source, which ends any dagger sneak or sprint
		// buff when the dagger is put away.
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.INVISIBILITY);
		
		for(int i = 0; i < 9; i++) {
        	if(i != 4) {
        		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
			}
		}
	}
	
	// Covers switching to the dagger in the middle of a sprint, since no sprint toggle event fires
	// then.
	if(p.getInventory().getItem(slotNext) != null && 
			p.getInventory().getItem(slotNext).getItemMeta().hasDisplayName() &&
			p.getInventory().getItem(slotNext).getItemMeta().getDisplayName().contains(ChatColor.DARK_GRAY + "Theros Dagger")
			&& p.isSprinting()) {
		
	for(int i = 0; i < 9; i++) {
    	if(i != 4) {
    		e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, i);
   }
    	e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10000, 6));
}

	}
	
	
}
}
