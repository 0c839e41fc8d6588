/*
 * Sets the plugin up when the server enables it. onEnable keeps the instance in the static plugin
 * field and builds the Mistrale Book wand with four spells. It then hands /bookwand, /bookbind and
 * /bookunbind to one CommandExcecutor and registers the two listeners. /dagger gets no executor
 * here, so Bukkit sends it to this class's own onCommand.
 */
package me.executer.boeken;

import java.util.ArrayList;

import me.executer.database.UserDatabase;
import me.executer.listeners.InteractListener;
import me.executer.spells.Big_NegativeWave;
import me.executer.spells.EmpireConfuse;
import me.executer.spells.EmpireExplosive;
import me.executer.spells.KajThunder;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;

	public String title = ChatColor.DARK_AQUA + "[Boeken] " + ChatColor.GOLD;
	public WandManager wandManager;
	public ArrayList<UserDatabase> userDatabases = new ArrayList<UserDatabase>();
	/**
	 * Names of players for whom explosions drop nothing (DaggerEvents.onExplode).
	 */
	public ArrayList<String> dragonwave = new ArrayList<String>();

	@Override
	public void onEnable() {
		// The tests reach wandManager and userDatabases through this static field, so it always
		// points at the most recently enabled instance.
		plugin = this;
		wandManager = new WandManager(this);
		// The same item that /bookwand mistrale gives, as InteractListener matches it with equals.
		Wand wand = wandManager.registerWand(ChatColor.AQUA + "Mistrale Book", Material.ENCHANTED_BOOK, ChatColor.MAGIC + "$");
		// The registration order is the order that /bookbind all binds the spells in and that
		// right-click steps through them, as BookCommandsTest and SelectCastTest expect.
		wand.registerSpell(new Big_NegativeWave());
		wand.registerSpell(new EmpireConfuse());
		wand.registerSpell(new EmpireExplosive());
		wand.registerSpell(new KajThunder());

		// One executor instance receives all three commands.
		CommandExcecutor executor = new CommandExcecutor(this);
		getCommand("bookwand").setExecutor(executor);
		getCommand("bookbind").setExecutor(executor);
		getCommand("bookunbind").setExecutor(executor);
		getServer().getPluginManager().registerEvents(new InteractListener(this), this);
		getServer().getPluginManager().registerEvents(new DaggerEvents(), this);
	}

	/**
	 * Handles /dagger.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players get the dagger. From the console the method returns false, so Bukkit
		// answers with the command's usage.
		if (command.getName().equalsIgnoreCase("dagger") && sender instanceof Player) {
			Dagger.getDagger((Player) sender);
			return true;
		}
		return false;
	}

	/**
	 * Plays smoke at each block position of the box loc +/- (x, y, z).
	 */
	public static void smokeField(Location loc, int x, int y, int z) {
		// Each axis runs from -size to +size inclusive, so the box holds (2x+1)(2y+1)(2z+1)
		// positions: smokeField(loc, 1, 1, 1) plays 3*3*3 = 27 smokes. A negative size plays none.
		// loc itself never moves, because each position is a clone.
		for (int dx = -x; dx <= x; dx++) {
			for (int dy = -y; dy <= y; dy++) {
				for (int dz = -z; dz <= z; dz++) {
					loc.getWorld().playEffect(loc.clone().add(dx, dy, dz), Effect.SMOKE, 0);
				}
			}
		}
	}
}
