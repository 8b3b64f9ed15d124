package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the early-rise challenge: the user's state and the day's pool and entrants.
 */
public class ChallengeData {
    public String day;
    public State state;
    public Data data;

    public static class State {
        @SerializedName("signed_up")
        public boolean signedUp;
        @SerializedName("checked_in")
        public boolean checkedIn;
        /** The day's sign-up award has been paid. */
        @SerializedName("applied_award")
        public boolean appliedAward;
    }

    public static class Data {
        public Stats stats;
    }

    public static class Stats {
        @SerializedName("award_pool")
        public int awardPool;
        @SerializedName("join_count")
        public int joinCount;
        /** The entrants who checked in. */
        @SerializedName("qualified_count")
        public int qualifiedCount;
    }
}
