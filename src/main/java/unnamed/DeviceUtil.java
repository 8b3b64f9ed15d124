package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id the feedback SDK files feedback under.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
