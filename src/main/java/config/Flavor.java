/*
 * Has one constant, PRODUCTION, which is also CURRENT. It asks for GDPR and CCPA consent and does
 * not use the stage servers.
 */
package config;

/** The build's flavor: which privacy regulations it asks consent for, and which servers it uses. */
public enum Flavor {
    /**
     * The arguments are gdpr, ccpa and stage, in that order.
     */
    PRODUCTION(true, true, false);

    public static final Flavor CURRENT = PRODUCTION;

    private final boolean gdpr;
    private final boolean ccpa;
    private final boolean stage;

    Flavor(boolean gdpr, boolean ccpa, boolean stage) {
        this.gdpr = gdpr;
        this.ccpa = ccpa;
        this.stage = stage;
    }

    public boolean appliesGdpr() {
        return gdpr;
    }

    public boolean appliesCcpa() {
        return ccpa;
    }

    public boolean isStage() {
        return stage;
    }
}
