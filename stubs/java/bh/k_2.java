package bh;

/** Consent-platform stand-in (see kg.d_2): the tab the privacy manager opens on. */
public enum k_2 { PURPOSES, VENDORS }
