package th;

import dagger.internal.Preconditions;

/** Dagger's Preconditions under its short name: {@code c} is checkNotNullFromProvides. */
public final class b_2 {
    private b_2() {}

    public static <T> T c(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
