package com.calnetix.obscurio.utilities;

import net.minecraft.sounds.SoundEvents;

public class SoundUtil {

    /**
     * Compares path only against the path part of each sound's location, so the namespace is
     * ignored. A sound from any namespace with an identical path counts as a match. path must not be
     * null, since equals is called on it. The check is exact and case-sensitive, so an id with the
     * namespace included, such as "mod:path", never matches. Each call rebuilds every path through
     * the accessor chain and tests them in order until one matches, so a non-matching string
     * always pays for every comparison in the list. To treat another sound as a step, add one more
     * equals clause in the same form. Removing a clause stops that sound from being recognised
     * anywhere this check is used.
     */
    public static boolean isPlayerStep(String path) {
        return path.equals(SoundEvents.f_144049_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144054_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12652_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11670_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144058_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144072_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11720_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11727_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144082_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11712_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144092_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144102_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144087_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11746_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144118_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11829_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144107_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144112_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144134_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144136_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144145_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12131_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11982_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11987_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11992_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11997_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144177_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11969_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12024_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12029_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12103_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12068_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144186_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144191_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12161_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12368_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12373_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12126_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12199_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12204_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12121_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144122_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144199_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144204_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144210_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_11903_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12335_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12340_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144218_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12349_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12393_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144230_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12483_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12395_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12400_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144223_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12116_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12450_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_144234_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12580_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12194_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12136_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12547_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12638_.m_11660_().m_135815_()) ||
                path.equals(SoundEvents.f_12591_.m_11660_().m_135815_());
    }

}
