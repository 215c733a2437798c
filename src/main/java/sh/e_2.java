package sh;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's UnsafeCasts under its short name. */
public final class e_2 {
    private e_2() {}

    public static <T> T a(Object object) {
        return UnsafeCasts.unsafeCast(object);
    }
}
