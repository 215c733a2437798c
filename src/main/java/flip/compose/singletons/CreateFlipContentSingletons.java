/*
 * Builds and holds the composable lambda values for the CreateFlipContent bodies. Each static
 * field wraps one singleton body and is created at class initialization, in declaration order.
 * Callers read the fields directly or, for lambda1 and lambda2, through getters on INSTANCE. The
 * fields are static but not final, so a reader gets whatever value was last assigned.
 */
package flip.compose.singletons;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each field wraps a singleton INSTANCE through composableLambdaInstance with an integer key. The
 * same key is passed to traceEventStart inside that lambda's body, so change both together.
 */
public final class CreateFlipContentSingletons {
    /**
     * INSTANCE is created first, before the lambda fields, because static fields initialize top to
     * bottom. The getters read only static state, so any instance returns the same values.
     */
    public static final CreateFlipContentSingletons INSTANCE = new CreateFlipContentSingletons();

    /**
     * lambda1 is the only three-argument value here, typed Function3 over LazyItemScope. The rest
     * are two-argument Function2 values, and only lambda1 and lambda2 have getters.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda1 = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-200137312, false, CreateFlipContentLambda1.INSTANCE);

    /**
     * Each field casts through the raw interface first. That cast is checked at run time, while
     * the generic cast that follows is unchecked, so a wrong parameter type would show up only
     * when the lambda is invoked.
     */
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1131309881, false, CreateFlipContentLambda2.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1478629830, false, CreateFlipContentLambda3.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1613350021, false, CreateFlipContentLambda4.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda5 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1099353276, false, CreateFlipContentLambda5.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda6 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-594291417, false, CreateFlipContentLambda6.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda7 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1778809649, false, CreateFlipContentLambda7.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda8 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-122469219, false, CreateFlipContentLambda8.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda9 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2009537918, false, CreateFlipContentLambda9.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda10 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2046394058, false, CreateFlipContentLambda10.INSTANCE);

    /**
     * getLambda1 and getLambda2 return the current static field values. lambda3 to lambda10 have
     * no getter and must be read as fields.
     */
    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
