package flipboard.service;

import flipboard.model.FlintAd;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Reports ad metrics to the URLs the ad names. */
public final class AdManager {
    private AdManager() {}

    /** Pings the metric URL in the background; a failed ping is not retried. */
    public static void trackMetric(String url, FlintAd ad, boolean onlyOnce, boolean withCookies) {
        if (url == null) {
            return;
        }
        FlipboardManager.getInstance().getApiClient().httpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
