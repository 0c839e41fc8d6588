// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, BURST
    }

    private final String description;

    private FireworkEffect(String description) {
        this.description = description;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return description;
    }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();
        private final List<Color> fades = new ArrayList<Color>();
        private boolean flicker;
        private boolean trail;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder withFade(Color color) {
            fades.add(color);
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        /**
         * An empty color list is accepted here, unlike Bukkit, which throws IllegalStateException
         * when no color was added.
         */
        public FireworkEffect build() {
            return new FireworkEffect(type + " " + colors + " fade " + fades + (flicker ? " flicker" : "")
                    + (trail ? " trail" : ""));
        }
    }
}
