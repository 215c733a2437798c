package kg;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the consent platform's SDK (SourcePoint's CMP library, under the short names the app
 * uses), which is not part of this build. Which regulation applies comes from the device's country
 * (CCPA in the US, GDPR in the EU), among those the app's account data names. When one applies and
 * has no stored consent, {@code b} (loadMessage) shows a message view with Accept and Reject;
 * {@code a} (loadPrivacyManager) always does. The user's choice is stored (dh.e_2) and reported
 * through the app's callbacks, in the platform's order.
 */
public final class d_2 {
    private static final List<String> EU = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR",
            "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK");

    private final ch.p_2 config;
    private final Activity activity;
    private final c_2 client;
    private boolean disposed;

    public d_2(ch.p_2 config, Activity activity, c_2 client) {
        this.config = config;
        this.activity = activity;
        this.client = client;
    }

    private boolean applies(ah.a_2 campaign) {
        // Decided here from the locale's country alone; the SourcePoint SDK learns whether a
        // regulation applies from its servers.
        String country = Locale.getDefault().getCountry();
        return config.campaigns.contains(campaign) && (campaign == ah.a_2.CCPA ? "US".equals(country) : EU.contains(country));
    }

    /** loadMessage */
    public void b(String authId) {
        List<ah.a_2> needed = new ArrayList<>();
        ch.l_2 stored = dh.e_2.c(activity);
        for (ah.a_2 campaign : ah.a_2.values()) {
            boolean applies = applies(campaign);
            String consent = campaign == ah.a_2.CCPA ? (stored.a() != null ? stored.a().a().a() : null) : (stored.b() != null ? stored.b().a().a() : null);
            dh.e_2.save(activity, campaign, applies, consent);
            if (applies && consent == null) {
                needed.add(campaign);
            }
        }
        if (needed.isEmpty()) {
            ch.l_2 consents = dh.e_2.c(activity);
            client.d(consents);
            client.b(consents);
        } else {
            show(needed);
        }
    }

    /** loadPrivacyManager */
    public void a(String privacyManagerId, bh.k_2 tab, ah.a_2 campaign) {
        // Ignores privacyManagerId and tab and shows the same Accept/Reject view; the SDK opens
        // the privacy manager message on the given tab.
        show(Arrays.asList(campaign));
    }

    public void dispose() {
        disposed = true;
    }

    private void show(List<ah.a_2> campaigns) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("We and our partners use your data for " + campaigns + ". Do you agree?");
        view.addView(text);
        for (bh.e_2.Type type : bh.e_2.Type.values()) {
            Button button = new Button(activity);
            button.setText(type == bh.e_2.Type.ACCEPT_ALL ? "Accept" : "Reject");
            button.setOnClickListener(v -> choose(view, campaigns, type));
            view.addView(button);
        }
        client.h(view);
    }

    private void choose(View view, List<ah.a_2> campaigns, bh.e_2.Type type) {
        if (disposed) {
            return;
        }
        for (ah.a_2 campaign : campaigns) {
            // The saved consent is this readable choice, URI-encoded, not the IAB consent strings
            // the SDK stores.
            String choice = (type == bh.e_2.Type.ACCEPT_ALL ? "accepted" : "rejected") + ":" + campaign.name() + ":" + config.propertyName;
            dh.e_2.save(activity, campaign, true, Uri.encode(choice));
        }
        client.e(view, new bh.e_2(type));
        ch.l_2 consents = dh.e_2.c(activity);
        client.d(consents);
        client.g(view);
        client.b(consents);
    }
}
