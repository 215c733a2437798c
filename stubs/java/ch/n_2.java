package ch;

/** Consent-platform stand-in (see kg.d_2): the GDPR consent status; {@code a()} is the consent. */
public final class n_2 {
    private final e_2 consent;

    public n_2(e_2 consent) {
        this.consent = consent;
    }

    public e_2 a() {
        return consent;
    }
}
