package ch;

/** Consent-platform stand-in (see kg.d_2): a CCPA consent; {@code a()} is its encoded consent string. */
public final class b_2 {
    private final String value;

    public b_2(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
