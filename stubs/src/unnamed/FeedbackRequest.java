// Stand-in for the feedback SDK's requests to its maker's feedback service (renamed into unnamed),
// which no registry serves and which cannot be reached here. It asks a stand-in of that service
// instead: the server named by the system property "feedback.server" (the backend stand-in serves
// /feedback/config and /feedback/unread). Answers reach their callbacks on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackRequest {

    public static final String SERVER_PROPERTY = "feedback.server";
    static final OkHttpClient CLIENT = new OkHttpClient();

    /** Gets the feedback page's config ({url, params}), applies it as the local config is and opens the page. */
    public void requestConfig(final Callable onSuccess, final Callable onFailure) {
        ask("/feedback/config", new Answer() {
            @Override
            void onData(JSONObject data) throws Exception {
                LocalConfigStore.config = data.toString();
                LocalConfigStore.apply(LocalConfigStore.config);
                FeedbackPage.prepare(FeedbackContext.getPageUrl(), FeedbackContext.getPageParams());
                FeedbackPage.open(FeedbackContext.context);
                onSuccess.call();
            }

            @Override
            void onError(int code, String msg) throws Exception {
                onFailure.call();
            }
        });
    }

    /** Gets how many of the service's replies the user has not read. */
    public void requestUnreadCount(final UnreadCountListener listener) {
        ask("/feedback/unread", new Answer() {
            @Override
            void onData(JSONObject data) {
                listener.onSuccess(data.optInt("count"));
            }

            @Override
            void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
    }

    /** Posts the app key, device and user to path on the service. */
    static void ask(String path, Answer answer) {
        Map<String, String> in = new HashMap<>();
        in.put("appKey", FeedbackContext.appKey);
        in.put("deviceId", FeedbackContext.deviceId);
        in.put("userId", FeedbackContext.userId);
        String server = System.getProperty(SERVER_PROPERTY, "https://feedback.example");
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new JSONObject(in).toString());
        CLIENT.newCall(new Request.Builder().url(server + path).post(body).build()).enqueue(answer);
    }

    /** A reply {code, msg, data}: data when code is 0, else the error (-1 when the service was not reached). */
    abstract static class Answer implements Callback {
        abstract void onData(JSONObject data) throws Exception;

        abstract void onError(int code, String msg) throws Exception;

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(null, -1, String.valueOf(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                JSONObject reply = new JSONObject(response.body().string());
                deliver(reply.optJSONObject("data"), reply.optInt("code", -1), reply.optString("msg"));
            } catch (JSONException e) {
                deliver(null, -1, String.valueOf(e));
            } finally {
                response.close();
            }
        }

        void deliver(final JSONObject data, final int code, final String msg) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    if (code == 0 && data != null) {
                        onData(data);
                    } else {
                        FeedbackSdkLog.error("FeedbackAPI", "feedback service: " + code + " " + msg);
                        onError(code, msg);
                    }
                } catch (Exception e) {
                    FeedbackSdkLog.error("FeedbackAPI", String.valueOf(e));
                }
            });
        }
    }
}
