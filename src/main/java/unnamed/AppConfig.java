/*
 * Holds the ad unit for the current channel tag and maps named placements onto its fields. The
 * static adUnit starts as a CommonAdUnit, so the placement getters return values even before any
 * tag is applied; setupUnitWithTag later swaps in a unit picked by the tag. AdSlot's getters read
 * adUnit each time they are called, so a swap changes what every placement returns at once. Both
 * instance and adSlot point at the same AdSlot object, and since its methods are static they only
 * give another way to reach the same getters.
 */
package unnamed;

import android.util.Log;

public class AppConfig {

    /**
     * Replaced as a whole by setupUnitWithTag, never changed field by field here, so callers
     * should read slot ids through AdSlot rather than keep an old unit.
     */
    public static CommonAdUnit adUnit = new CommonAdUnit();

    // The same slots read through AdSlot's names (its methods are static).
    public static final AdSlot instance = new AdSlot();
    public static final AdSlot adSlot = instance;

    /**
     * The tag tests run in order and the first match wins, so a tag matching both strings gets the
     * first unit; a tag matching neither, including one StringMatcher rejects, gets a fresh
     * CommonAdUnit.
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

    /**
     * Placement names of the dialogs and tabs, read from the channel's adUnit.
     */
    public static class AdSlot {
        /**
         * Many placements share one field: nine getters return nativeBottom, six return banner,
         * four return doubleVideo, four return rewardVideo, and energyVideo, taskVideo, feed and
         * scratchVideo each back one getter.
         */
        public static String dailyAwardBottomAd() { return adUnit.nativeBottom; }
        public static String correctBottomAd() { return adUnit.nativeBottom; }
        public static String finishBottomAd() { return adUnit.nativeBottom; }
        public static String energyBottomAd() { return adUnit.nativeBottom; }
        public static String getNativeAdId() { return adUnit.nativeBottom; }
        public static String getDialogNativeAdId() { return adUnit.nativeBottom; }
        public static String getAwardDialogAdId() { return adUnit.nativeBottom; }
        public static String upgradeBanner() { return adUnit.banner; }
        public static String xianshiBanner() { return adUnit.banner; }
        public static String getBannerAdId() { return adUnit.banner; }
        public static String getBannerSlotId() { return adUnit.banner; }
        public static String correctDoubleRewardAd() { return adUnit.doubleVideo; }
        public static String upgradeDouble() { return adUnit.doubleVideo; }
        public static String xianshiDouble() { return adUnit.doubleVideo; }
        public static String energyRewardAd() { return adUnit.energyVideo; }
        public static String getCoinDatiId() { return adUnit.rewardVideo; }
        public static String getRewardVideoAdId() { return adUnit.rewardVideo; }
        public static String getRewardSlotId() { return adUnit.rewardVideo; }
        public static String getVideoAdId() { return adUnit.taskVideo; }
        public static String getInterstitialSlotId() { return adUnit.feed; }
        public static String punchDialogAdId() { return adUnit.nativeBottom; }
        public static String scratchDialogAdId() { return adUnit.nativeBottom; }
        public static String punchExtraAdId() { return adUnit.banner; }
        public static String getBannerId() { return adUnit.banner; }
        public static String punchVideoAdId() { return adUnit.doubleVideo; }
        public static String scratchVideoAdId() { return adUnit.scratchVideo; }
        public static String getRewardVideoId() { return adUnit.rewardVideo; }
    }
}
