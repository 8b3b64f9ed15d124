package unnamed;

/**
 * App-wide keys.
 */
public class AppConstants {
    /** Remote-config key of the score that unlocks the hidden scratch-card award. */
    public static final String SCRATCH_SCORE_KEY = "scratch_score";
}
