package zg;

/** Consent-platform stand-in (see kg.d_2): which of the platform's environments to use. */
public enum a_2 { STAGE, PUBLIC }
