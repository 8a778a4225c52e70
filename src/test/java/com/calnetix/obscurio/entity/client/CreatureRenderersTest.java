/*
 * Spawns each of the four creature types in the client level at 0.5, 1, 0.5 and draws it, checking
 * three things per creature: whether the render types used include the mothman eye texture, the
 * first entry of the pose stack's lastScale after drawing, and the animation name that anim
 * reports. The spawn, draw and anim helpers come from CryptidsTest by static import. The scale and
 * animation lists are indexed in the same order as the type list.
 */
package com.calnetix.obscurio.entity.client;

import static com.calnetix.obscurio.entity.CryptidsTest.*;
import static com.calnetix.obscurio.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The four creatures drawn by the renderers client setup registered. */
class CreatureRenderersTest {
    @Test
    void eachCreatureDrawsThroughItsModelAtItsScaleAndTheMothmansEyesGlow() {
        var types = List.of(TANUKI.get(), JACKALOPE.get(), MOTHMAN.get(), OBSCURITA_GOLEM.get());
        float[] scales = {0.35F, 0.7F, 1F, 0.8F};
        List<String> anims = List.of("Idle", "idle", "fly", "idle");
        RenderType eyes = RenderType.m_110488_(new ResourceLocation("obscurio:textures/entity/mothman/mothman_eyes.png"));
        for (int i = 0; i < 4; i++) {
            LivingEntity e = (LivingEntity) spawn(types.get(i), Host.get().clientLevel, 0.5, 1, 0.5);
            PoseStack pose = new PoseStack();
            // Only index 2, the mothman, may use the eye render type; for the other three its
            // absence is asserted as well.
            assertEquals(i == 2, draw(e, pose).contains(eyes));
            assertEquals(scales[i], pose.lastScale[0]);
            assertEquals(anims.get(i), anim(e));
        }
    }
}
