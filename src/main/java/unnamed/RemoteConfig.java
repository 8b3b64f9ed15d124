package unnamed;

import com.tencent.stat.StatConfig;

/**
 * A remote-config value; "0" when the key is not set.
 */
public class RemoteConfig {

    public static String getValue(String key) {
        return StatConfig.getCustomProperty(key, "0");
    }
}
