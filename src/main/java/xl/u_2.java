package xl;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base under the short name the decompiled lambdas extend. */
public abstract class u_2<R> extends Lambda<R> {
    public u_2(int arity) {
        super(arity);
    }
}
