package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Keeps the outcome of the last sign-in and the signed-in user id, and tips a user without a
 * phone number, once, to bind one.
 */
public class LoginTipUtil {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login_tip", Context.MODE_PRIVATE);
    }

    /** state: 1 signed in, 0 failed (msg says why). */
    public static void record(Context context, String msg, int state, String deviceId) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString("last_msg", msg).putInt("last_state", state)
                .putString("device_id", deviceId).putLong("last_time", System.currentTimeMillis()).apply();
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public static void showLoginTip(Activity activity) {
        String key = "tip_shown_" + prefs(activity).getString("user_id", "");
        if (prefs(activity).getBoolean(key, false)) {
            return;
        }
        prefs(activity).edit().putBoolean(key, true).apply();
        Toast.makeText(activity, "绑定手机号，账号更安全", Toast.LENGTH_LONG).show();
    }
}
