package com.inmobi.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the InMobi ad SDK, which is not part of this build: it keeps the GDPR consent the app
 * hands it, as the SDK would for its ad requests.
 */
public final class InMobiSdk {
    private static JSONObject gdprConsent;

    private InMobiSdk() {}

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }

    public static JSONObject getGdprConsent() {
        return gdprConsent;
    }
}
