package unnamed;

import android.content.Context;

/**
 * Reads the app id off the caller's thread, keeps a found id and hands the result to the callback.
 */
public class IdFetchTask implements Runnable {
    public final Context context;
    public final AppIdManager.IdCallback callback;

    public IdFetchTask(Context context, AppIdManager.IdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        String id = AppIdManager.fetchAppId(context);
        if (id != null) {
            AppIdManager.setAppId(id);
        }
        callback.onResult(id);
    }
}
