package og;

/** Consent-platform stand-in (see kg.d_2): a message to render natively (this stand-in has none). */
public final class b_2 {
}
