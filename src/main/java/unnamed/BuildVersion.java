/*
 * Reports the Android API level of the device the app is running on.
 */
package unnamed;

import android.os.Build;

public class BuildVersion {
    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
