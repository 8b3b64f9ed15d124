package unnamed;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

/**
 * The content info of a shown ad for its ad unit, and the listener that takes it when it changes.
 */
public class AdUnitInfoHolder {
    public final AdUnitInfo adUnit;
    public final Listener listener;

    public AdUnitInfoHolder(AdUnitInfo adUnit, Listener listener) {
        this.adUnit = adUnit;
        this.listener = listener;
    }

    public static class AdUnitInfo {
        public final AdContentInfo adContentInfo = new AdContentInfo();

        public AdContentInfo getAdContentInfo() {
            return adContentInfo;
        }
    }

    public interface Listener {
        void updateAdUnitInfo(AdUnitInfo adUnitInfo);
    }
}
