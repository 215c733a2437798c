package kg;

/** Consent-platform stand-in (see kg.d_2): controls a natively rendered message (none here). */
public final class a_2 {
}
