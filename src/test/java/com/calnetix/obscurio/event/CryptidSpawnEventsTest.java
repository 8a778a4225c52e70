/*
 * Posts Forge events through Host onto a fresh server world and checks what the mod does with
 * them. A lightning strike event on a rabbit must leave a named jackalope in its place, and a
 * natural spawn check for a phantom may add a mothman. world() rebuilds the level before each
 * test, so entities from one test are not counted in the next. The phantom case depends only on
 * the seed set on the phantom before the event is posted.
 */
package com.calnetix.obscurio.event;

import static com.calnetix.obscurio.entity.CryptidsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.entity.*;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import org.junit.jupiter.api.*;
import standin.Host;

/** Lightning making jackalopes of rabbits, and phantom spawns bringing mothmen. */
class CryptidSpawnEventsTest {
    private ServerLevel level;

    @BeforeEach
    void world() {
        Host.get().newWorld();
        level = Host.get().serverLevel;
    }

    @Test
    void lightningTurnsARabbitIntoAPersistentJackalopeWithItsName() {
        Rabbit rabbit = spawn(EntityType.f_20517_, level, 3.5, 1, 0.5);
        rabbit.m_6593_(new TextComponent("Bun"));
        LightningBolt bolt = new LightningBolt(EntityType.f_20465_, level);
        Host.post(new EntityStruckByLightningEvent(rabbit, bolt));
        JackalopeEntity j = all(level, JackalopeEntity.class).get(0);
        // One assertion covers three outcomes: the jackalope check the test name calls
        // persistence, the bolt switched to visual only, and the rabbit gone from the level.
        assertTrue(j.m_21532_() && bolt.isVisualOnly() && !level.entities().contains(rabbit));
        assertEquals("Bun", j.m_7770_().getString());
    }

    /**
     * Creates a phantom at 0.5, 63, 0.5, fixes its seed and posts a NATURAL CheckSpawn for it; the
     * helper itself never adds the phantom to the level.
     */
    private Phantom checkSpawn(long seed) {
        Phantom p = EntityType.f_20509_.m_20615_(level);
        p.m_6034_(0.5, 63, 0.5);
        p.m_21187_().setSeed(seed);
        Host.post(new LivingSpawnEvent.CheckSpawn(p, level, 0.5, 63, 0.5, MobSpawnType.NATURAL));
        return p;
    }

    @Test
    void oneInTenPhantomSpawnsBringsAMothmanOntoFreeGroundThatTargetsIt() {
        // Seed 1 must bring no mothman and seed 4096 must bring one, standing at y 61, one above
        // the 60 passed to floor, with the phantom that triggered it as its target.
        floor(level, 0, 60, 0, 18);
        checkSpawn(1);
        assertTrue(all(level, MothmanEntity.class).isEmpty());
        Phantom p = checkSpawn(4096);
        MothmanEntity m = all(level, MothmanEntity.class).get(0);
        assertSame(p, m.m_5448_());
        assertEquals(61, m.m_146904_());
    }
}
