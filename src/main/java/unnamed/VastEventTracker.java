package unnamed;

/**
 * Records the events of VAST players; a handled click URL is logged with the ad's click-through.
 */
public class VastEventTracker {
    public static final VastEventTracker instance = new VastEventTracker();

    public static VastEventTracker getInstance() {
        return instance;
    }

    public void notifyUrlHandled(VastVideoConfig config) {
        LogHelper.debug("VastEventTracker", "click url handled: " + (config == null ? null : config.clickThroughUrl));
    }
}
