package unnamed;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

/**
 * The content info of a shown ad for tracking, and the tracker that takes it when it changes.
 */
public class TrackInfoHolder {
    public final TrackInfo adUnit;
    public final Tracker tracker;

    public TrackInfoHolder(TrackInfo adUnit, Tracker tracker) {
        this.adUnit = adUnit;
        this.tracker = tracker;
    }

    public static class TrackInfo {
        public final AdContentInfo adContentInfo = new AdContentInfo();

        public AdContentInfo getAdContentInfo() {
            return adContentInfo;
        }
    }

    public interface Tracker {
        void updateTrackInfo(TrackInfo trackInfo);
    }
}
