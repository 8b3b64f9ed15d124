/*
 * Immutable pair of app key and user id. current() takes a snapshot of the global FeedbackContext
 * values.
 */
package unnamed;

/**
 * The feedback session: which app key and user the feedback page is for.
 */
public class SessionState {

    public final String appKey;
    public final String userId;

    public SessionState(String appKey, String userId) {
        this.appKey = appKey;
        this.userId = userId;
    }

    public static SessionState current() {
        return new SessionState(FeedbackContext.appKey, FeedbackContext.userId);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionState)) {
            return false;
        }
        SessionState s = (SessionState) o;
        // String.valueOf turns null into "null", so two null fields are equal, and a null field
        // also equals the literal string "null".
        return String.valueOf(appKey).equals(String.valueOf(s.appKey)) && String.valueOf(userId).equals(String.valueOf(s.userId));
    }

    @Override
    public int hashCode() {
        // Uses the same null-to-"null" mapping as equals, so equal states get the same hash.
        return String.valueOf(appKey).hashCode() * 31 + String.valueOf(userId).hashCode();
    }
}
