// Stand-in for Minecraft 1.18.2 (net.minecraft): components whose style can change.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public abstract class MutableComponent implements Component {
    /** Stand-in: the formats applied, in place of a Style. */
    public final List<ChatFormatting> formats = new ArrayList<>();

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }
}
