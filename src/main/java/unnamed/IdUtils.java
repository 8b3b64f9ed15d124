package unnamed;

import android.text.TextUtils;

/**
 * Checks on device ids: an id of only zeros and dashes is a placeholder, not an id.
 */
public final class IdUtils {
    public static boolean isValid(String id) {
        return !TextUtils.isEmpty(id) && !id.matches("[0-]+");
    }

    public static boolean isSame(String first, String second) {
        return TextUtils.equals(first, second);
    }
}
