/*
 * Holds nine shared Compose lambdas in static fields, and INSTANCE exposes them through getters.
 * Each lambda is built once, when the class loads, by wrapping the singleton of the matching
 * StatusItemLambda class in ComposableLambdaKt.composableLambdaInstance. The first five are
 * Function3 lambdas with a RowScope receiver that look up the status_menu_option strings. The last
 * four take only a Composer and a flag, and look up the status_label strings.
 */
package flipboard.gui.section.item;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

/**
 * Compose lambdas used by {@link StatusItemComposeView} for its dropdown menu items and text labels.
 */
public final class StatusItemComposables {
    public static final StatusItemComposables INSTANCE = new StatusItemComposables();

    /**
     * Each key passed to composableLambdaInstance is the same number its lambda gives
     * traceEventStart, which ties trace events to the lambda. The tracked flag is false. The
     * double cast through the raw Function3 narrows the result to the typed interface. Because
     * these fields are public and not final, code that assigns to them changes what the getters
     * return.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda1 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1695556002, false, StatusItemLambda1.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1400892245, false, StatusItemLambda2.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda3 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1212831604, false, StatusItemLambda3.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda4 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1217918861, false, StatusItemLambda4.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda5 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1479013334, false, StatusItemLambda5.INSTANCE);
    /**
     * From lambda6 on, the type is Function2: these lambdas take only a Composer and the changed
     * flags, with no RowScope receiver.
     */
    public static Function2<Composer, Integer, Unit> lambda6 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-927075338, false, StatusItemLambda6.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda7 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1910068715, false, StatusItemLambda7.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda8 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-331857332, false, StatusItemLambda8.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda9 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-375095954, false, StatusItemLambda9.INSTANCE);

    /**
     * Getters read the static field on each call, so every caller gets the same shared instance.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda4() {
        return lambda4;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda5() {
        return lambda5;
    }

    public final Function2<Composer, Integer, Unit> getLambda6() {
        return lambda6;
    }

    public final Function2<Composer, Integer, Unit> getLambda7() {
        return lambda7;
    }

    public final Function2<Composer, Integer, Unit> getLambda8() {
        return lambda8;
    }

    public final Function2<Composer, Integer, Unit> getLambda9() {
        return lambda9;
    }
}
