package unnamed;

/**
 * Bus event from a screen to the one named by target (MainActivity or the exit guide): load or show
 * the exit interstitial.
 */
public class AdEvent {
    public final AdEventType type;
    public final String target;

    public AdEvent(AdEventType type, String target) {
        this.type = type;
        this.target = target;
    }

    public enum AdEventType {
        LOAD_AD, SHOW_AD
    }
}
