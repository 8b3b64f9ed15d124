package unnamed;

import java.util.Map;

/**
 * Gets the attribution data of an app open.
 */
public interface OnAttributionListener {
    void onAppOpenAttribution(Map<String, String> data);
}
