package wl;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its short name. */
public interface a_2<R> extends Function0<R> {
}
