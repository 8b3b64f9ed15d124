package unnamed;

import android.content.Context;

/**
 * Whether the app log runs in new-user mode (a flag in its preferences).
 */
public final class NewUserState {
    public static boolean isNewUserMode(Context context) {
        return context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE).getBoolean("new_user_mode", false);
    }
}
