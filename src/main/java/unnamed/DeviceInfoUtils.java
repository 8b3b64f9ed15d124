/*
 * Static helpers that read device details. They return the android_id setting, an OAID with
 * android_id as fallback, and the screen orientation as 0 or 1. They read the IMEI and the first
 * five characters of the subscriber ID through reflection on TelephonyManager. They also give the
 * default locale language and two checks for an executable su binary. The telephony readers catch
 * both Exception and Error and return an empty string when reflection or access fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DeviceInfoUtils {
    public static String getAndroidId(Context context) {
        // The value is read from Settings.System under the key android_id and logged before it is
        // returned.
        String androidID = Settings.System.getString(context.getContentResolver(), "android_id");
        LogHelper.debug("ext", "the android id is " + androidID);
        return androidID;
    }

    public static String getOaidOrAndroidId(Context context) {
        // The OAID comes from the shared MiitOaidHolder instance. When it is null or empty, the
        // android_id setting is read instead, just as getAndroidId does.
        String oaid = MiitOaidHolder.getInstance().oaid;
        if(!TextUtils.isEmpty(oaid)) {
            LogHelper.debug("ext", "the oaid is " + oaid);
            return oaid;
        } else {
            String androidID = Settings.System.getString(context.getContentResolver(), "android_id");
            LogHelper.debug("ext", "the android id is " + androidID);
            return androidID;
        }
    }

    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        Class mTelephonyClass = telephonyManager.getClass();
        String imei = "";

        try {
            // getImei(int) is found by reflection and called with slot index 0. It is invoked
            // twice: once for the log line and once for the returned value.
            Method mTelephonyMethodImei = mTelephonyClass.getDeclaredMethod("getImei", int.class);
            LogHelper.debug("ext", "IMEI1 : " + mTelephonyMethodImei.invoke(telephonyManager, 0));
            imei = mTelephonyMethodImei.invoke(telephonyManager, 0).toString();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return imei;
    }

    public static int getScreenOrientation(Context context) {
        // -1 is returned for any orientation other than portrait (0) or landscape (1), for example
        // ORIENTATION_UNDEFINED.
        int screenOrientationNo = -1;
        switch(context.getResources().getConfiguration().orientation) {
        case Configuration.ORIENTATION_PORTRAIT:
            screenOrientationNo = 0;
            break;
        case Configuration.ORIENTATION_LANDSCAPE:
            screenOrientationNo = 1;
        }

        return screenOrientationNo;
    }

    public static String getSubscriberId(Context context) {
        String operator = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getSubscriberId = telephonyManager.getClass().getDeclaredMethod("getSubscriberId");
            Object o = getSubscriberId.invoke(telephonyManager);
            if(o != null) {
                String subscriberID = o.toString();
                if(!TextUtils.isEmpty(subscriberID)) {
                    // A 15-character ID yields its first 5 characters. An ID shorter than five
                    // characters makes substring throw, and the catch below then leaves the result
                    // empty.
                    operator = subscriberID.substring(0, 5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return operator;
    }

    public static String getLanguage2() {
        try {
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            // "zh" is returned only if reading the default locale throws.
            return "zh";
        }
    }

    public static boolean hasSuBinary() {
        // Returns true at the first listed directory that holds an executable su file. An
        // exception stops the scan and gives false.
        for(String binary : new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"}) {
            try {
                File suBinary = new File(binary + "su");
                if(suBinary.exists() && suBinary.canExecute()) {
                    return true;
                }
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }

    public static boolean hasSuInPath() {
        List<String> systemPath = Arrays.asList(System.getenv("PATH").split(":"));
        try {
            // Each PATH entry is checked for an executable su file. The first match returns true,
            // and any exception in the loop yields false.
            for(int i = 0; i < systemPath.size(); i++) {
                File suInPath = new File(systemPath.get(i), "su");
                System.out.println("f.getAbsolutePath():" + suInPath.getAbsolutePath());
                if(suInPath.exists() && suInPath.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
