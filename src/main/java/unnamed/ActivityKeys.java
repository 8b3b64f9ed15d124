package unnamed;

/** The user-property key an event's exchange records are kept under. */
public class ActivityKeys {
    public static String toKey(String activityId) {
        return "act_exchange_" + activityId;
    }
}
