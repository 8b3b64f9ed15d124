package unnamed;

/**
 * The app's ad slots of a channel (AppConfig.adUnit): each placement's ad-unit id, one of those the
 * ad-unit config serves. The slot ids name their kind: "rv_" rewarded video, "int_" interstitial,
 * the others views (banner, native, feed, splash).
 */
public class CommonAdUnit {
    public String rewardVideo = "rv_reward";
    public String doubleVideo = "rv_double";
    public String tipVideo = "rv_tip";
    public String energyVideo = "rv_energy";
    public String taskVideo = "rv_task";
    public String scratchVideo = "rv_scratch";
    public String exitInterstitial = "int_exit";
    public String quizInterstitial = "int_quiz";
    public String fullInterstitial = "int_full";
    public String splash = "splash_main";
    public String banner = "banner_bottom";
    public String nativeBottom = "native_bottom";
    public String nativeScratch = "native_scratch";
    public String feed = "feed_main";

    public String getSplashSlot() { return splash; }
    public String getExitAdPlacement() { return exitInterstitial; }
    // Coin quiz
    public String getTipVideoUnitId() { return tipVideo; }
    public String getInterstitialUnitId() { return quizInterstitial; }
    public String getEnterUnitId() { return quizInterstitial; }
    public String getCorrectAnswerUnitId() { return quizInterstitial; }
    // Quiz
    public String getNextQuestionAdId() { return quizInterstitial; }
    public String getTipAdId() { return tipVideo; }
    public String getExpDoubleAdId() { return doubleVideo; }
    public String getPreloadAdId() { return doubleVideo; }
    public String getCacheAdId() { return energyVideo; }
    public String getPrefetchAdId() { return rewardVideo; }
    public String getReserveAdId() { return fullInterstitial; }
    public String getOptionalAdId() { return feed; }
    public String getRewardAdId() { return rewardVideo; }
    public String getTaskVideoId() { return taskVideo; }
    // Scratch cards
    public String getScratchSlot() { return nativeScratch; }
    public String getRewardSlot() { return scratchVideo; }
    public String getAdId() { return scratchVideo; }
}
