package unnamed;

import android.util.Log;

public class AppConfig {

    public static AdUnit adUnit = new CommonAdUnit();

    /**
     * Replaces the shared adUnit. The two literal tags select their own units, and any other tag
     * resets it to the common unit.
     */
    public static void setupUnitWithTag(String tag) {
        Log.w("ADUnit", "setupUnitWithTag: " + tag);
        if (StringMatcher.matches("douyin", tag)) {
            Log.w("ADUnit", "using AdUnitForDouyinIn for this tag.");
            adUnit = new DouyinAdUnit();
        } else if (StringMatcher.matches("shenhe", tag)) {
            adUnit = new ShenheAdUnit();
        } else {
            Log.w("ADUnit", "using AdUnitForCommon for this tag.");
            adUnit = new CommonAdUnit();
        }
    }

}
