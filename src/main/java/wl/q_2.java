package wl;

/** Kotlin's Function3 under its short name; {@code l0} is invoke. */
public interface q_2<A, B, C, R> {
    R l0(A first, B second, C third);
}
