/*
 * Sends form-encoded POSTs to API paths that the Retrofit interface lacks. It uses FlapClient's
 * OkHttp client, so the same cookies and uid interceptor apply. call blocks and returns the parsed
 * JSON object. post runs call on a new background thread and decides there whether the call
 * succeeded. It then hands the outcome to the listener on the main thread, mapping the answer only
 * on success.
 */
package flipboard.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Calls to the API that its Retrofit service does not declare, answered to a listener on the main thread. */
public final class FlapService {
    /** Told how a call went. */
    public interface ResultListener<T> {
        void onSuccess(T result);

        void onFailure(String message);
    }

    /** Turns the server's answer into what the listener gets. */
    public interface Mapper<T> {
        T map(Map<String, Object> answer);
    }

    private FlapService() {}

    /** POSTs the form (name, value, name, value ...) to path/{uid} and returns the server's answer. */
    public static Map<String, Object> call(String path, String[] form) throws IOException {
        FlipboardManager manager = FlipboardManager.getInstance();
        FormBody.Builder body = new FormBody.Builder();
        // Reads the array as name/value pairs; a trailing name without a value is skipped, so {a,
        // 1, b} sends only a=1.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The uid is appended as the last path segment, and buildUrl adds the base URL, so v1/x
        // becomes base + v1/x/ + uid.
        Request request = new Request.Builder().url(manager.buildUrl(path + "/" + manager.getUser().uid)).post(body.build()).build();
        try (Response response = manager.getApiClient().httpClient().newCall(request).execute()) {
            // Gson gives a Map in which JSON numbers arrive as Double and true/false as Boolean;
            // try-with-resources closes the response once it has been read.
            return new Gson().<Map<String, Object>>fromJson(response.body().string(), Map.class);
        }
    }

    /** Calls path off the main thread and tells the listener there; a refusal is a failure. */
    public static <T> void post(String path, String[] form, Mapper<T> mapper, ResultListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String failure = null;
            Map<String, Object> answer = null;
            try {
                answer = call(path, form);
                // Only a Boolean true under success counts; a false or missing flag is a failure
                // that carries the errormessage value as text.
                if (!Boolean.TRUE.equals(answer.get("success"))) {
                    failure = String.valueOf(answer.get("errormessage"));
                }
            } catch (IOException | RuntimeException e) {
                failure = e.getMessage();
            }
            // Copied into effectively final locals because the lambda below captures them.
            Map<String, Object> result = answer;
            String message = failure;
            main.post(() -> {
                if (message == null) {
                    listener.onSuccess(mapper.map(result));
                } else {
                    listener.onFailure(message);
                }
            });
        }, "flap-service").start();
    }
}
