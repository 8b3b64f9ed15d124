package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the display tasks that have no handler to post to.
 */
public class ImageLoaderEngine {
    public final ExecutorService callbackExecutor = Executors.newCachedThreadPool();

    public void fireCallback(Runnable r) {
        callbackExecutor.execute(r);
    }
}
