package unnamed;

import android.content.Context;

/**
 * The application context of the download library, set when the library starts.
 */
public final class ContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
