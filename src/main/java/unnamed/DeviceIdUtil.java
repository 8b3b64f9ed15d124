package unnamed;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

/**
 * The system's device id (IMEI/MEID); throws SecurityException without the phone permission.
 */
public final class DeviceIdUtil {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdid(TelephonyManager telephonyManager) {
        return telephonyManager.getDeviceId();
    }
}
