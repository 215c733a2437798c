package ch;

/** Consent-platform stand-in (see kg.d_2): the consents stored, per regulation; {@code a()} CCPA, {@code b()} GDPR. */
public final class l_2 {
    private final k_2 ccpa;
    private final n_2 gdpr;

    public l_2(k_2 ccpa, n_2 gdpr) {
        this.ccpa = ccpa;
        this.gdpr = gdpr;
    }

    public k_2 a() {
        return ccpa;
    }

    public n_2 b() {
        return gdpr;
    }
}
