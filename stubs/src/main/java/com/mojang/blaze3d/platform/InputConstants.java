// Stand-in for Mojang's Blaze3D (com.mojang.blaze3d): key names ("key.keyboard.up", "key.mouse.left") to keys.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static Key m_84851_(String name) {
        return Key.f_84857_.computeIfAbsent(name, Key::new);
    }

    public static final class Key {
        private static final Map<String, Key> f_84857_ = new HashMap<>();
        private final String name;
        private final int value;

        private Key(String name) {
            String last = name.substring(name.lastIndexOf('.') + 1);
            this.name = name;
            if (name.startsWith("key.mouse.")) {
                value = switch (last) { case "left" -> 0; case "right" -> 1; case "middle" -> 2; default -> Integer.parseInt(last) - 1; };
            } else if (name.startsWith("key.keyboard.")) {
                value = switch (last) {
                    case "up" -> 265; case "down" -> 264; case "left" -> 263; case "right" -> 262; case "space" -> 32;
                    // Longer names such as enter or escape get -1 in this stub, whereas Minecraft
                    // maps each to its GLFW code.
                    default -> last.length() == 1 ? Character.toUpperCase(last.charAt(0)) : -1;
                };
            } else {
                throw new IllegalArgumentException("Unknown key name: " + name);
            }
        }

        /** GLFW key code, or the mouse button for key.mouse.* keys. */
        public int m_84873_() {
            return value;
        }

        public String m_84874_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
