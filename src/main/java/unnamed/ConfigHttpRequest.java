package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the params to the URL as a form and gives the body of the answer to the listener (null
 * when the request failed).
 */
public class ConfigHttpRequest {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public final Map params;
    public final ConfigListener listener;
    public final String url;

    public ConfigHttpRequest(Map params, ConfigListener listener, String url) {
        this.params = params;
        this.listener = listener;
        this.url = url;
    }

    public void execute() {
        FormBody.Builder form = new FormBody.Builder();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        String config = null;
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (response.isSuccessful()) {
                config = response.body().string();
            }
        } catch (IOException e) {
            // config stays null
        }
        listener.onResult(config);
    }
}
