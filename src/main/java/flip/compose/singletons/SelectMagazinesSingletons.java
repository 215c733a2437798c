/*
 * Holds the three composable lambda values for the SelectMagazines bodies as static fields. Each
 * is created at class initialization from one singleton body. Unlike CreateFlipContentSingletons,
 * every field here has a getter on INSTANCE.
 */
package flip.compose.singletons;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * This follows the same scheme as CreateFlipContentSingletons: each key passed to
 * composableLambdaInstance reappears in that lambda's traceEventStart call. lambda3 alone takes a
 * LazyItemScope as its first argument.
 */
public final class SelectMagazinesSingletons {
    public static final SelectMagazinesSingletons INSTANCE = new SelectMagazinesSingletons();

    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(840149349, false, SelectMagazinesLambda1.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1033080550, false, SelectMagazinesLambda2.INSTANCE);

    /**
     * lambda3 wraps SelectMagazinesLambda3, whose body builds a row holding one label. Its raw
     * Function3 cast is checked at run time, but the generic cast is not.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda3 = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1743805335, false, SelectMagazinesLambda3.INSTANCE);

    /**
     * The getters return the current static values. Since the fields are not final, they return
     * whatever was assigned most recently.
     */
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }
}
