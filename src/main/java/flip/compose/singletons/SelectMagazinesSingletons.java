package flip.compose.singletons;

import androidx.compose.runtime.Composer;

import kl.l0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import wl.p_2;
import wl.q_2;

/**
 * This follows the same scheme as CreateFlipContentSingletons: each key passed to p0.c_2.c
 * reappears in that lambda's m_2.Z call. lambda3 alone takes g_2 as its first argument.
 */
public final class SelectMagazinesSingletons {
    public static final SelectMagazinesSingletons INSTANCE = new SelectMagazinesSingletons();

    public static p_2<Composer, Integer, l0_2> lambda1 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(840149349, false, SelectMagazinesLambda1.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda2 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(1033080550, false, SelectMagazinesLambda2.INSTANCE);

    public static q_2<LazyItemScope, Composer, Integer, l0_2> lambda3 = (q_2<LazyItemScope, Composer, Integer, l0_2>) (q_2) p0.c_2.c(1743805335, false, SelectMagazinesLambda3.INSTANCE);

    public final p_2<Composer, Integer, l0_2> getLambda1() {
        return lambda1;
    }

    public final p_2<Composer, Integer, l0_2> getLambda2() {
        return lambda2;
    }

    public final q_2<LazyItemScope, Composer, Integer, l0_2> getLambda3() {
        return lambda3;
    }
}
