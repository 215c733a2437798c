/*
 * Runs configure on a fresh d_2, then packs its fields.
 */
package qg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Consent-platform stand-in (see kg.d_2): {@code a} builds the app's account data. */
public final class e_2 {
    private e_2() {}

    public static ch.p_2 a(Function1<? super d_2, Unit> configure) {
        d_2 builder = new d_2();
        configure.invoke(builder);
        return ch.p_2.of(builder.accountId, builder.propertyId, builder.propertyName, builder.env, builder.campaigns);
    }
}
