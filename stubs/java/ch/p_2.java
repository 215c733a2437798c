package ch;

import java.util.List;

/** Consent-platform stand-in (see kg.d_2): the app's account with the platform and its regulations. */
public final class p_2 {
    public final int accountId;
    public final int propertyId;
    public final String propertyName;
    public final zg.a_2 env;
    public final List<ah.a_2> campaigns;

    p_2(int accountId, int propertyId, String propertyName, zg.a_2 env, List<ah.a_2> campaigns) {
        this.accountId = accountId;
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.env = env;
        this.campaigns = campaigns;
    }

    public static p_2 of(int accountId, int propertyId, String propertyName, zg.a_2 env, List<ah.a_2> campaigns) {
        return new p_2(accountId, propertyId, propertyName, env, campaigns);
    }
}
