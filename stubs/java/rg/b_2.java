/*
 * The builder runs once, on the Lazy's first value read.
 */
package rg;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Consent-platform stand-in (see kg.d_2): {@code a} makes the library lazily from its builder. */
public final class b_2 {
    private b_2() {}

    public static Lazy<kg.d_2> a(Function1<? super qg.c_2, Unit> configure) {
        return LazyKt.lazy(() -> {
            qg.c_2 builder = new qg.c_2();
            configure.invoke(builder);
            return builder.build();
        });
    }
}
