// Stand-in for a Bukkit/Spigot 1.7.10 server, written for this plugin: not Bukkit's code and not a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plugin and lets typed lines act as players; prints one line per thing that happens.
 */
public class Server {
    private static final String USAGE = "lines: join NAME | op NAME | tick [N] | NAME /command [args] | NAME left|right"
            + " | NAME sneak|sprint on|off | NAME slot 0-8 | NAME hit OTHER | NAME fall D | NAME look YAW PITCH"
            + " | NAME tp X Y Z";

    private final PrintStream out;
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
    private long currentTick;

    public Server(PrintStream out) {
        this.out = out;
        // Each new Server replaces the one Bukkit.getServer returns, so every Session gets its
        // own. Bukkit's real setServer throws UnsupportedOperationException once a server has been
        // set.
        Bukkit.setServer(this);
    }

    /** java -jar this.jar PLUGIN.jar, then one action a line on standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
        server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    /** Reads plugin.yml from the loader, creates the plugin's main class and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        // Only each command's name and usage are read, and aliases and permissions in plugin.yml
        // are ignored. Bukkit also registers the aliases.
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            commands.put(command.getKey(), new PluginCommand(command.getKey(),
                    String.valueOf(command.getValue().get("usage")), plugin));
        }
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        // Only onEnable is called. Bukkit calls onLoad before it and onDisable at shutdown, which
        // this server never does.
        plugin.onEnable();
    }

    /** Carries out one typed line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = players.get(words[0]);
        try {
            if (words.length == 2 && words[0].equals("join")) {
                // Every player joins at 0.5 64 0.5 with yaw and pitch 0, whereas Minecraft places
                // a joining player at the world spawn or at their last position.
                Player joined = new Player(words[1], new Location(world, 0.5, 64, 0.5));
                players.put(words[1], joined);
                world.addEntity(joined);
                print(words[1] + " joined");
            } else if (words.length == 2 && words[0].equals("op") && players.containsKey(words[1])) {
                players.get(words[1]).setOp(true);
                print(words[1] + " is op");
            } else if (words.length <= 2 && words[0].equals("tick")) {
                for (int i = words.length == 2 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                }
            } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
                dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (player == null || !act(player, words)) {
                print(USAGE);
            }
        } catch (NumberFormatException e) {
            print(USAGE);
        }
    }

    private boolean act(Player player, String[] words) {
        String action = words.length > 1 ? words[1] : "";
        if (words.length == 2 && (action.equals("left") || action.equals("right"))) {
            callEvent(new PlayerInteractEvent(player, action.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
        } else if (words.length == 3 && action.equals("sneak") && words[2].matches("on|off")) {
            if (!callEvent(new PlayerToggleSneakEvent(player, words[2].equals("on")))) {
                player.setSneaking(words[2].equals("on"));
            }
        } else if (words.length == 3 && action.equals("sprint") && words[2].matches("on|off")) {
            if (!callEvent(new PlayerToggleSprintEvent(player, words[2].equals("on")))) {
                player.setSprinting(words[2].equals("on"));
            }
        } else if (words.length == 3 && action.equals("slot") && words[2].matches("[0-8]")) {
            int slot = Integer.parseInt(words[2]);
            if (!callEvent(new PlayerItemHeldEvent(player, player.getInventory().getHeldItemSlot(), slot))) {
                player.getInventory().setHeldItemSlot(slot);
            }
        } else if (words.length == 3 && action.equals("hit") && players.containsKey(words[2])) {
            Player other = players.get(words[2]);
            // Every hit does a fixed 1 damage, whereas in Minecraft an attack's damage depends on
            // the held item and the attacker's effects.
            EntityDamageEvent hit = new EntityDamageByEntityEvent(player, other, DamageCause.ENTITY_ATTACK, 1);
            if (!callEvent(hit)) {
                other.damage(hit.getDamage());
            }
        } else if (words.length == 3 && action.equals("fall")) {
            EntityDamageEvent fall = new EntityDamageEvent(player, DamageCause.FALL, Double.parseDouble(words[2]));
            if (callEvent(fall)) {
                print(player + "'s fall damage was cancelled");
            } else {
                player.damage(fall.getDamage());
            }
        } else if (words.length == 4 && action.equals("look")) {
            Location at = player.getLocation();
            player.teleport(new Location(world, at.getX(), at.getY(), at.getZ(), Float.parseFloat(words[2]),
                    Float.parseFloat(words[3])));
        } else if (words.length == 5 && action.equals("tp")) {
            Location at = player.getLocation();
            player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), at.getYaw(), at.getPitch()));
        } else {
            return false;
        }
        return true;
    }

    /** Returns whether the event was cancelled. */
    private boolean callEvent(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    private void dispatch(Player player, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.execute(player, label, args)) {
                player.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (Throwable t) {
            player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            report("Exception in /" + label, t);
        }
    }

    /** Runs the due tasks, then moves the world's entities. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
            if (task.isDue(currentTick)) {
                try {
                    task.run();
                } catch (Throwable t) {
                    report("Task " + task.getClass().getName() + " threw", t);
                }
            }
        }
        tasks.removeIf(BukkitRunnable::isCancelled);
        world.tick();
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<Player>(players.values());
    }

    /**
     * This is an exact, case-sensitive lookup. Bukkit's getPlayer also matches an online player
     * whose name starts with the given text, ignoring case.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void print(String line) {
        out.println(line);
    }

    public void report(String what, Throwable t) {
        print(what + ": " + t);
        t.printStackTrace(out);
    }
}
