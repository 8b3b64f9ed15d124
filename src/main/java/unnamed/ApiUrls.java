package unnamed;

import android.content.Context;

/**
 * The server's base URL. ApiEndpoints names each endpoint on the real host; the system property
 * "app.api.base" or setBaseUrl (tests and the start set it) points them at another server.
 */
public class ApiUrls {

    public static final String REAL_BASE = "https://api.quiz.example";

    public static String baseUrl = System.getProperty("app.api.base", REAL_BASE);

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** The endpoint of ApiEndpoints on the base URL in force. */
    public static String of(String fixedUrl) {
        return fixedUrl.startsWith(REAL_BASE) ? baseUrl + fixedUrl.substring(REAL_BASE.length()) : fixedUrl;
    }

    public static String questionsUrl() {
        return baseUrl + "/question/api/v1/get_questions";
    }

    /** The first address the web pages ask: the server itself. */
    public static String getUrl(Context context) {
        return baseUrl + "/";
    }
}
