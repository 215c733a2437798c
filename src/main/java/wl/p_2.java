package wl;

/** Kotlin's Function2 under its short name; {@code B0} is invoke. */
public interface p_2<A, B, R> {
    R B0(A first, B second);
}
