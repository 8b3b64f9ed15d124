/*
 * Holds a process-wide app id in a static field. The id can be set directly, read synchronously
 * through IdReader, or requested asynchronously through IdFetchTask on a new cached thread pool,
 * with the result delivered to an IdCallback.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.concurrent.Executors;

public class AppIdManager {
    public static String appId;

    public static String getAppId() {
        return appId;
    }

    public static String setAppId(String appId) {
        AppIdManager.appId = appId;
        return appId;
    }

    @Nullable
    public static String fetchAppId(Context context) {
        String id = new IdReader(context).read();
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return null;
    }

    public static void requestAppId(Context context, IdCallback callback) {
        if (appId != null) {
            callback.onResult(appId);
        }
        Executors.newCachedThreadPool().execute(new IdFetchTask(context, callback));
    }

    public interface IdCallback {
        void onResult(@Nullable String id);
    }
}
