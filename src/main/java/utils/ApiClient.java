/*
 * Wraps one shared OkHttpClient. request builds a GET, enqueues it so OkHttp runs it off the
 * calling thread, and posts the result back through a main-looper Handler. The interceptor reads
 * the system property on every request, so setting or clearing it affects later calls without
 * rebuilding the client.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client: GETs a URL on a background thread and hands the body, decoded as
 * ISO-8859-1, to the listener on the main thread. When the system property "content.server" is set,
 * every request goes to that server instead of the host in its URL (path and query kept).
 */
public final class ApiClient {
    private static ApiClient instance;

    public final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        String server = System.getProperty("content.server");
        if (server != null) {
            HttpUrl target = HttpUrl.get(server);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
        }
        return chain.proceed(request);
    }).build();

    public interface ResponseListener {
        void onSuccess(String response);

        void onError(String error);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void request(String url, ResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path, including the early return
                // for a non-2xx code.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        main.post(() -> listener.onError("HTTP " + r.code() + " " + url));
                        return;
                    }
                    // ISO-8859-1 maps each byte to exactly one char, so every byte of the body is
                    // kept whatever its real charset.
                    String body = new String(r.body().bytes(), StandardCharsets.ISO_8859_1);
                    main.post(() -> listener.onSuccess(body));
                }
            }
        });
    }
}
