package flipboard.service;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import flipboard.io.AppCookieJar;
import io.reactivex.Observable;
import kk.l_2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import resources.R;
import retrofit2.Call;
import retrofit2.CallAdapter;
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
        baseUrl = manager.getPreferences().getString(BASE_URL_SETTING, context.getString(R.string.api_base_url));
        http = new OkHttpClient.Builder()
                .cookieJar(new AppCookieJar())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String url = request.url().toString().replace("%7Buid%7D", manager.getUser().uid);
                    return chain.proceed(request.newBuilder().url(HttpUrl.get(url)).build());
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ShortObservableAdapterFactory())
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

    public kk.l_2<flipboard.model.BoardsResponse> getBoards() {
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

    /** Adapts calls to the {@code l_2} Observables the service declares. */
    private static final class ShortObservableAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != l_2.class) {
                return null;
            }
            Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
            ParameterizedType observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return arguments;
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) rx.get(observableType, annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Object adapt(Call<Object> call) {
                    return l_2.wrap((Observable<Object>) delegate.adapt(call));
                }
            };
        }
    }
}
