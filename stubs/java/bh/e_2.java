package bh;

/** Consent-platform stand-in (see kg.d_2): what the user did in a message; {@code a()} is its type. */
public final class e_2 {
    /** The kinds of action. */
    public enum Type { ACCEPT_ALL, REJECT_ALL }

    private final Type type;

    public e_2(Type type) {
        this.type = type;
    }

    public Type a() {
        return type;
    }
}
