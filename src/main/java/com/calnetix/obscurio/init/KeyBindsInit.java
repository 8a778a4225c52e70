/*
 * Creates the four holly-cross key mappings and registers each with Forge's client registry,
 * storing them in public static fields for other code to poll. The fields stay null until register
 * is called, which has to happen on the client side, since KeyMapping and ClientRegistry are
 * client classes.
 */
package com.calnetix.obscurio.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBindsInit {

    /**
     * Category key that groups all four mappings in the controls screen; like the four names
     * below, it is a translation key, so lang files need matching entries.
     */
    public static final String KEY_CATEGORIES_OBSCURIO = "key.categories.obscurio";
    public static final String KEY_HOLLY_CROSS_UP = "key.hollyCrossUp";
    public static final String KEY_HOLLY_CROSS_DOWN = "key.hollyCrossDown";
    public static final String KEY_HOLLY_CROSS_LEFT = "key.hollyCrossLeft";
    public static final String KEY_HOLLY_CROSS_RIGHT = "key.hollyCrossRight";

    public static KeyMapping hollyCrossUpKeyMapping;
    public static KeyMapping hollyCrossDownKeyMapping;
    public static KeyMapping hollyCrossLeftKeyMapping;
    public static KeyMapping hollyCrossRightKeyMapping;

    /**
     * Each mapping uses KeyConflictContext.IN_GAME and defaults to the arrow key of its own
     * direction, "key.keyboard.up" through "key.keyboard.right".
     */
    public static void register() {

        //holly cross keybinds
        hollyCrossUpKeyMapping = new KeyMapping(KEY_HOLLY_CROSS_UP, KeyConflictContext.IN_GAME, InputConstants.m_84851_("key.keyboard.up"), KEY_CATEGORIES_OBSCURIO);
        ClientRegistry.registerKeyBinding(hollyCrossUpKeyMapping);

        hollyCrossDownKeyMapping = new KeyMapping(KEY_HOLLY_CROSS_DOWN, KeyConflictContext.IN_GAME, InputConstants.m_84851_("key.keyboard.down"), KEY_CATEGORIES_OBSCURIO);
        ClientRegistry.registerKeyBinding(hollyCrossDownKeyMapping);

        hollyCrossLeftKeyMapping = new KeyMapping(KEY_HOLLY_CROSS_LEFT, KeyConflictContext.IN_GAME, InputConstants.m_84851_("key.keyboard.left"), KEY_CATEGORIES_OBSCURIO);
        ClientRegistry.registerKeyBinding(hollyCrossLeftKeyMapping);

        hollyCrossRightKeyMapping = new KeyMapping(KEY_HOLLY_CROSS_RIGHT, KeyConflictContext.IN_GAME, InputConstants.m_84851_("key.keyboard.right"), KEY_CATEGORIES_OBSCURIO);
        ClientRegistry.registerKeyBinding(hollyCrossRightKeyMapping);
    }
}
