package ch;

/** Consent-platform stand-in (see kg.d_2): the CCPA consent status; {@code a()} is the consent. */
public final class k_2 {
    private final b_2 consent;

    public k_2(b_2 consent) {
        this.consent = consent;
    }

    public b_2 a() {
        return consent;
    }
}
