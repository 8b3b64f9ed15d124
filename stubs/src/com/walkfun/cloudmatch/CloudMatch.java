// Stand-in for the CloudMatch remote-config SDK (com.walkfun.cloudmatch): answers from the same local
// settings file as the StatConfig stand-in, or with the caller's default when the key is absent.
package com.walkfun.cloudmatch;

import com.tencent.stat.StatConfig;

public class CloudMatch {

    private static final CloudMatch INSTANCE = new CloudMatch();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public String getCloudConfig(String key, String def) {
        return StatConfig.settings().getProperty(key, def);
    }
}
