package unnamed;

/**
 * The feedback page about to open: its address and parameters.
 */
public class FeedbackPage {

    public static String url;
    public static String params;

    public static void prepare(String pageUrl, String pageParams) {
        url = pageUrl;
        params = pageParams;
    }
}
