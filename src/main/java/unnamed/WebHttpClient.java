package unnamed;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client the web pages fetch with.
 */
public class WebHttpClient {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
