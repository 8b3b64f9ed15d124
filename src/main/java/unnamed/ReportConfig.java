package unnamed;

/**
 * The event a new feedback session is reported under, and its value (the user).
 */
public class ReportConfig {

    public static String getKey() {
        return "biz_session";
    }

    public static String getValue() {
        return FeedbackContext.userId;
    }
}
