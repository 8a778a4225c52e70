// Stand-in helper (no Minecraft counterpart): key and mouse presses as the game's keyboard/mouse handlers deliver them.
package standin;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public final class ClientInput {
    private ClientInput() {}

    /** Presses a keyboard key by name ("key.keyboard.up"): clicks the mappings bound to it, then posts KeyInputEvent (action 1 = press). */
    public static void pressKey(String keyName) {
        InputConstants.Key key = InputConstants.m_84851_(keyName);
        KeyMapping.m_90835_(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key.m_84873_(), 0, 1, 0));
    }

    /** Presses a mouse button by name ("key.mouse.left", "key.mouse.4"): clicks the mappings bound to it, then posts MouseInputEvent. */
    public static void pressMouse(String keyName) {
        InputConstants.Key key = InputConstants.m_84851_(keyName);
        KeyMapping.m_90835_(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(key.m_84873_(), 1, 0));
    }
}
