// Stand-in for Minecraft 1.18.2 (net.minecraft.client): particle providers (sprites read from assets/<ns>/particles/<id>.json) and the live particles.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import standin.ClientAssets;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /** Stand-in record: the live particles in spawn order; m_107388_ ticks them and drops the dead ones. */
    public final List<Particle> particles = new ArrayList<>();

    /**
     * Reads the particle's sprite json at registration and throws if it lists no textures;
     * Minecraft fills the sprite set later, during resource reload.
     */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = type.getRegistryName();
        List<ResourceLocation> sprites = new ArrayList<>();
        for (JsonElement sprite : ClientAssets.json(new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json")).getAsJsonArray("textures")) {
            ResourceLocation name = new ResourceLocation(sprite.getAsString());
            ResourceLocation texture = new ResourceLocation(name.m_135827_(), "textures/particle/" + name.m_135815_() + ".png");
            ClientAssets.require(texture);
            sprites.add(texture);
        }
        if (sprites.isEmpty()) throw new IllegalStateException("Particle " + id + " lists no sprites");
        providers.put(type, registration.m_107419_(new MutableSpriteSet(sprites)));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
        // The new particle joins the live list at once; Minecraft queues it until its next tick
        // and caps how many each render type keeps.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void m_107388_() {
        for (Particle particle : List.copyOf(particles)) particle.m_5989_();
        particles.removeIf(particle -> !particle.m_107276_());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<ResourceLocation> sprites;

        MutableSpriteSet(List<ResourceLocation> sprites) {
            this.sprites = sprites;
        }

        @Override
        public ResourceLocation m_142125_(Random random) {
            return sprites.get(random.nextInt(sprites.size()));
        }
    }
}
