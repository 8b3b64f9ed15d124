package unnamed;

/**
 * The app-log server addresses: where activation and settings requests go.
 */
public class InitConfig {
    public final String activeUri;
    public final String settingUri;

    public InitConfig(String activeUri, String settingUri) {
        this.activeUri = activeUri;
        this.settingUri = settingUri;
    }

    public String getActiveUri() {
        return activeUri;
    }

    public String getSettingUri() {
        return settingUri;
    }
}
