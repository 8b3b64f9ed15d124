package unnamed;

import android.os.Handler;

/**
 * Runs image loader tasks where their options ask.
 */
public class RefreshOwner {
    /**
     * Runs the task now when sync is set, else posts it to the handler, or with no handler hands it
     * to the engine.
     */
    public static void runTask(Runnable r, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            r.run();
        } else if (handler == null) {
            engine.fireCallback(r);
        } else {
            handler.post(r);
        }
    }
}
