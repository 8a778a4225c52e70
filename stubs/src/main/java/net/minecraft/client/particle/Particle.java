// Stand-in for Minecraft 1.18.2 (net.minecraft.client): a client particle that moves by its velocity and dies at its lifetime (no collisions).
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    public final ClientLevel f_107208_;
    public double f_107209_, f_107210_, f_107211_;
    public double f_107212_, f_107213_, f_107214_;
    public double f_107215_, f_107216_, f_107217_;
    public boolean f_107220_;
    public final Random f_107223_ = new Random();
    public int f_107224_;
    public int f_107225_;
    public float f_107226_;
    public float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;
    public float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107208_ = level;
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        f_107215_ = xSpeed;
        f_107216_ = ySpeed;
        f_107217_ = zSpeed;
    }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    /**
     * Adds the offset straight to the position, with no collision; Minecraft's move checks block
     * collisions when the particle has physics and sets its on-ground flag.
     */
    public void m_6257_(double x, double y, double z) {
        f_107212_ += x;
        f_107213_ += y;
        f_107214_ += z;
    }

    public void m_107274_() {
        f_107220_ = true;
    }

    public boolean m_107276_() {
        return !f_107220_;
    }

    public abstract ParticleRenderType m_7556_();
}
