// Stand-in for Minecraft 1.18.2 (net.minecraft): access to a server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelReader {
    ServerLevel m_6018_();
}
