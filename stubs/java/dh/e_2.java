package dh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Consent-platform stand-in (see kg.d_2): what it stored on the device. {@code a} whether a
 * regulation applies to the user, {@code b} clears everything, {@code c} the stored consents.
 */
public final class e_2 {
    private e_2() {}

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("consent_platform", 0);
    }

    public static boolean a(Context context, ah.a_2 campaign) {
        return store(context).getBoolean(campaign.name() + ".applies", false);
    }

    public static void b(Context context) {
        store(context).edit().clear().commit();
    }

    public static ch.l_2 c(Context context) {
        String ccpa = store(context).getString("CCPA.consent", null);
        String gdpr = store(context).getString("GDPR.consent", null);
        return new ch.l_2(ccpa != null ? new ch.k_2(new ch.b_2(ccpa)) : null, gdpr != null ? new ch.n_2(new ch.e_2(gdpr)) : null);
    }

    /** Records which regulations apply and, after the user's choice, their consent strings. */
    public static void save(Context context, ah.a_2 campaign, boolean applies, String consent) {
        store(context).edit().putBoolean(campaign.name() + ".applies", applies).putString(campaign.name() + ".consent", consent).commit();
    }
}
