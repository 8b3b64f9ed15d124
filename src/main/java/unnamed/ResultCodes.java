package unnamed;

import android.app.Activity;

/**
 * Result codes the feedback pages return to their caller.
 */
public class ResultCodes {
    /** The user left the page with back. */
    public static final int BACK = Activity.RESULT_CANCELED;
}
