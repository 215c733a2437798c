package kl;

import kotlin.Unit;

/** Kotlin's Unit under its short name; {@code a} is the instance. */
public final class l0_2 {
    public static final Unit a = Unit.INSTANCE;

    private l0_2() {}
}
