/*
 * Asks ConnectivityManager for the active network on every call: no network at all gives null and
 * so false, and a network that exists but is not connected is also false.
 */
package flipboard.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online. */
public final class NetworkManager {
    private final Context context;

    NetworkManager(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
