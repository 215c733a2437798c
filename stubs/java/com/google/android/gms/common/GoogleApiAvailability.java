package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check. Play services are not part of this build,
 * so they are missing unless a test's own call says otherwise.
 */
public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private int status = ConnectionResult.SERVICE_MISSING;

    private GoogleApiAvailability() {}

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Returns the set status, SERVICE_MISSING by default, not the device's.
        return status;
    }

    /** For tests: the status the check answers. */
    public void setStatus(int status) {
        this.status = status;
    }
}
