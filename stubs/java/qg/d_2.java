/*
 * Records the settings, with environment PUBLIC by default, and the campaigns in call order.
 */
package qg;

import java.util.ArrayList;
import java.util.List;

/** Consent-platform stand-in (see kg.d_2): builds the app's account data (e account, g property, h name, f environment, i regulation). */
public final class d_2 {
    int accountId;
    int propertyId;
    String propertyName;
    zg.a_2 env = zg.a_2.PUBLIC;
    final List<ah.a_2> campaigns = new ArrayList<>();

    public void e(int accountId) {
        this.accountId = accountId;
    }

    public void g(int propertyId) {
        this.propertyId = propertyId;
    }

    public void h(String propertyName) {
        this.propertyName = propertyName;
    }

    public void f(zg.a_2 env) {
        this.env = env;
    }

    public void i(ah.a_2 campaign) {
        campaigns.add(campaign);
    }
}
