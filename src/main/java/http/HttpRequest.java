package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.activity.holders.ResponseBodyConverter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one HTTP request, on OkHttp. A GET of {@link #url} (or of {@link #body} where a caller sets only that);
 * with {@link #params} it is a POST of those as a form body. {@link #build} returns a {@link Call} that runs the
 * request in the background and answers the callback on the main thread: the parse step, then onSuccess,
 * or onFailure (a URL OkHttp rejects included).
 */
public class HttpRequest {

    /**
     * One client is shared by every request, so connections and threads are pooled rather than
     * made per call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String url;
    public String body;
    /**
     * Linked maps keep insertion order for headers and form fields. A repeated name replaces its
     * earlier value.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public Map<String, String> params = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public Call build() {
        return new Call(this);
    }

    private Request request() {
        // When url is null, the body text is used as the address. If both are null the builder
        // throws, and enqueue reports that as a failure.
        Request.Builder builder = new Request.Builder().url(url != null ? url : body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // An empty params map leaves the request a GET.
        if (!params.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        return builder.build();
    }

    /** A built request; enqueue sends it once, asynchronously. */
    public static final class Call {
        private final HttpRequest request;

        Call(HttpRequest request) {
            this.request = request;
        }

        public void enqueue(final ResponseBodyConverter<?> callback) {
            Request okRequest;
            // A rejected URL throws here, before any network work. The failure still reaches the
            // callback on the main thread.
            try {
                okRequest = request.request();
            } catch (RuntimeException e) {
                fail(callback, e);
                return;
            }
            CLIENT.newCall(okRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    fail(callback, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    try {
                        // Codes outside 200-299 go to onFailure with the status in the message and
                        // never reach convert.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        int code = response.code();
                        // convert runs on OkHttp's background thread. Only onSuccess and onFailure
                        // run on the main thread.
                        Object result = callback.convert(response, code);
                        succeed(callback, result, code);
                    } catch (Exception e) {
                        fail(callback, e);
                    } finally {
                        // The response is closed on every path, after convert has read the body.
                        response.close();
                    }
                }
            });
        }

        private static void succeed(final ResponseBodyConverter<?> callback, final Object result, final int code) {
            // Posting to the main looper lets callbacks touch views. Each post makes a new
            // Handler.
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onSuccess(result, code);
            });
        }

        private static void fail(final ResponseBodyConverter<?> callback, final Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onFailure(e);
            });
        }
    }
}
