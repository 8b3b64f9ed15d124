package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a JSON body to a server URL and reads the JSON reply into the given type. The callback
 * runs on the main thread.
 */
public class RequestExecutor {

    public static final Gson GSON = new Gson();
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public abstract static class Callback<T> {
        /** No connection, or a reply that is not the expected JSON. */
        public abstract void onError(Exception e);

        /** success: the HTTP status was 2xx. */
        public abstract void onResult(boolean success, T result);
    }

    public static <T> void post(String url, Map<String, Object> params, final Type type, final Callback<T> callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, GSON.toJson(params))).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    final boolean ok = response.isSuccessful();
                    final T result = GSON.fromJson(body == null ? "" : body.string(), type);
                    MAIN.post(() -> callback.onResult(ok, result));
                } catch (final Exception e) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }
}
