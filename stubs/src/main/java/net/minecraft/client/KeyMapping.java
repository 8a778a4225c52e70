// Stand-in for Minecraft 1.18.2 (net.minecraft.client) with Forge's conflict context: key mappings that count clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private static final Map<String, KeyMapping> f_90809_ = new LinkedHashMap<>();
    private final String f_90813_;
    private final String f_90815_;
    private final IKeyConflictContext keyConflictContext;
    private InputConstants.Key f_90816_;
    private int f_90818_;

    public KeyMapping(String name, IKeyConflictContext keyConflictContext, InputConstants.Key key, String category) {
        this.f_90813_ = name;
        this.keyConflictContext = keyConflictContext;
        this.f_90816_ = key;
        this.f_90815_ = category;
        f_90809_.put(name, this);
    }

    /** Counts a click on every mapping bound to the key whose conflict context is active. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : f_90809_.values())
            if (mapping.f_90816_ == key && mapping.keyConflictContext.isActive()) mapping.f_90818_++;
    }

    public boolean m_90859_() {
        if (f_90818_ == 0) return false;
        f_90818_--;
        return true;
    }

    public String m_90860_() {
        return f_90813_;
    }

    public String m_90858_() {
        return f_90815_;
    }

    /** Binds the mapping to another key, as the controls screen does. */
    public void m_90848_(InputConstants.Key key) {
        // Clicks see the new key at once here; Minecraft's key lookup changes only after
        // resetMapping.
        this.f_90816_ = key;
    }

    public InputConstants.Key getKey() {
        return f_90816_;
    }
}
