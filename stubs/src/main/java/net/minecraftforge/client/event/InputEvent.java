// Stand-in for Forge 40 (net.minecraftforge.client): Forge-bus key and mouse input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class MouseInputEvent extends InputEvent {
        private final int mods;

        /**
         * Button and action dropped, unlike Forge.
         */
        public MouseInputEvent(int button, int action, int mods) {
            this.mods = mods;
        }

        public int getModifiers() {
            return mods;
        }
    }

    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int modifiers;

        /**
         * Scan code and action dropped, unlike Forge.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getModifiers() {
            return modifiers;
        }
    }
}
