package xl;

/** Stands for Kotlin's DefaultConstructorMarker: a parameter type that is always passed null. */
public final class k_2 {
    private k_2() {}
}
