/*
 * Stores each setting as given; build passes config, activity and client onward.
 */
package qg;

import android.app.Activity;

/** Consent-platform stand-in (see kg.d_2): builds the library (h account data, f user id, e activity, g callbacks). */
public final class c_2 {
    ch.p_2 config;
    String authId;
    Activity activity;
    kg.c_2 client;

    public void h(ch.p_2 config) {
        this.config = config;
    }

    public void f(String authId) {
        this.authId = authId;
    }

    public void e(Activity activity) {
        this.activity = activity;
    }

    public void g(kg.c_2 client) {
        this.client = client;
    }

    public kg.d_2 build() {
        return new kg.d_2(config, activity, client);
    }
}
