package unnamed;

import java.util.Map;

/**
 * Gets the device's ids once the OAID is loaded ("id" holds the OAID).
 */
public interface OaidListener {
    void onOaidLoaded(Map<String, String> ids);
}
