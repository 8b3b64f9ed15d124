// Stand-in for the Udesk SDK's chat settings (cn.udesk.config, not served by any registry).
package cn.udesk.config;

import java.util.Map;

public class UdeskConfig {

    public Map<String, String> defaultUserInfo;
    public boolean useVoice;
    public boolean useCamera;

    public static class Builder {
        private final UdeskConfig config = new UdeskConfig();

        public Builder setDefualtUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public Builder setUseVoice(boolean use) {
            config.useVoice = use;
            return this;
        }

        public Builder setUsecamera(boolean use) {
            config.useCamera = use;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
