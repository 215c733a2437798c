package flip.compose.singletons;

import androidx.compose.runtime.Composer;

import kl.l0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import wl.p_2;
import wl.q_2;

/**
 * Each field wraps a singleton INSTANCE through p0.c_2.c with an integer key. The same key is
 * passed to m_2.Z inside that lambda's body, so change both together.
 */
public final class CreateFlipContentSingletons {
    public static final CreateFlipContentSingletons INSTANCE = new CreateFlipContentSingletons();

    /**
     * lambda1 is the only three-argument value here, typed q_2 over g_2. The rest are two-argument
     * p_2 values, and only lambda1 and lambda2 have getters.
     */
    public static q_2<LazyItemScope, Composer, Integer, l0_2> lambda1 = (q_2<LazyItemScope, Composer, Integer, l0_2>) (q_2) p0.c_2.c(-200137312, false, CreateFlipContentLambda1.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda2 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(1131309881, false, CreateFlipContentLambda2.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda3 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(-1478629830, false, CreateFlipContentLambda3.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda4 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(1613350021, false, CreateFlipContentLambda4.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda5 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(1099353276, false, CreateFlipContentLambda5.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda6 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(-594291417, false, CreateFlipContentLambda6.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda7 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(-1778809649, false, CreateFlipContentLambda7.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda8 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(-122469219, false, CreateFlipContentLambda8.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda9 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(-2009537918, false, CreateFlipContentLambda9.INSTANCE);

    public static p_2<Composer, Integer, l0_2> lambda10 = (p_2<Composer, Integer, l0_2>) (p_2) p0.c_2.c(2046394058, false, CreateFlipContentLambda10.INSTANCE);

    public final q_2<LazyItemScope, Composer, Integer, l0_2> getLambda1() {
        return lambda1;
    }

    public final p_2<Composer, Integer, l0_2> getLambda2() {
        return lambda2;
    }
}
