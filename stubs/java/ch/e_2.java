package ch;

/** Consent-platform stand-in (see kg.d_2): a GDPR consent; {@code a()} is its encoded consent string. */
public final class e_2 {
    private final String value;

    public e_2(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
