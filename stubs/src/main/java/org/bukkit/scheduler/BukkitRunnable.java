// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long nextTick;
    private long period;
    private boolean cancelled;

    /** First runs delay ticks on (0: the next tick), then every period ticks (0 counts as 1), until cancel(). */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Server server = plugin.getServer();
        this.period = Math.max(1, period);
        nextTick = server.getCurrentTick() + Math.max(1, delay);
        server.schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Whether the task runs on this tick; if so its next run is set. */
    public boolean isDue(long tick) {
        if (cancelled || tick < nextTick) {
            return false;
        }
        nextTick += period;
        return true;
    }
}
