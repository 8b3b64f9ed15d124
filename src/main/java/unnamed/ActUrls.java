package unnamed;

/** The web page of an event. */
public class ActUrls {
    public static String getActUrl(String actId) {
        return ApiUrls.of("https://api.quiz.example/activity/page/" + actId);
    }
}
