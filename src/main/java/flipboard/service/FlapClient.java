/*
 * Builds one OkHttp client and one Retrofit service, and every API call goes through them. The
 * constructor reads the base URL from the default preferences and adds a cookie jar and an
 * interceptor that puts the user id into each outgoing URL. It then creates the service, which
 * uses Gson for JSON and returns RxJava 2 Observables. FlipboardManager.getApiClient constructs
 * it, and FlapService reuses its OkHttp client for raw form posts.
 */
package flipboard.service;

import android.content.Context;

import flipboard.io.AppCookieJar;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import resources.R;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's API: one Retrofit service over OkHttp. The base URL is the setting
 * {@code api_base_url} (default: the string resource of that name); the {@code {uid}} in a path is
 * filled with the signed-in user's id. Callers reach the service under several names.
 */
public final class FlapClient {
    public static final String BASE_URL_SETTING = "api_base_url";

    private final FlipboardApiService service;
    private final String baseUrl;
    private final OkHttpClient http;

    FlapClient(Context context, FlipboardManager manager) {
        // Read only here, so a changed setting takes effect only when a new client is built;
        // Retrofit requires the base URL to end in a slash, which FlipboardManager.buildUrl relies
        // on when it joins paths onto it.
        baseUrl = manager.getPreferences().getString(BASE_URL_SETTING, context.getString(R.string.api_base_url));
        http = new OkHttpClient.Builder()
                .cookieJar(new AppCookieJar())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The user is looked up on every request, so after a sign-in or logout the
                    // next call carries the new uid; for example, .../%7Buid%7D/feed with uid 42
                    // becomes .../42/feed.
                    String url = request.url().toString().replace("%7Buid%7D", manager.getUser().uid);
                    return chain.proceed(request.newBuilder().url(HttpUrl.get(url)).build());
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FlipboardApiService.class);
    }

    public FlipboardApiService getService() {
        return service;
    }

    public FlipboardApiService getApi() {
        return service;
    }

    public FlipboardApiService getSocialApi() {
        return service;
    }

    public FlipboardApiService getFlapClient() {
        return service;
    }

    public Observable<flipboard.model.BoardsResponse> getBoards() {
        return service.getBoards();
    }

    public FlipboardApiService client() {
        return service;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient httpClient() {
        return http;
    }
}
