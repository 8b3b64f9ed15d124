package unnamed;

import android.content.Context;
import android.provider.Settings;

import we.studio.embed.EmbedSDK;

/**
 * The device id the embedded statistics SDK reports: the Android id, or null before the SDK has a
 * context.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        Context context = EmbedSDK.getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
