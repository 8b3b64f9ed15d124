// Stand-in for Tencent MTA (com.tencent.stat), used by the app as a remote-config service: it answers
// from the local settings file stubs/remote-config.properties (another file through the system
// property remote.config), or with the caller's default when the key is absent.
package com.tencent.stat;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class StatConfig {

    public static String getCustomProperty(String key, String def) {
        return settings().getProperty(key, def);
    }

    /** The settings as the file holds them now (an absent file holds none). */
    public static Properties settings() {
        Properties p = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(
                System.getProperty("remote.config", "stubs/remote-config.properties")), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception ignored) {
        }
        return p;
    }
}
