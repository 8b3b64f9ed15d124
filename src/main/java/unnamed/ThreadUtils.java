/*
 * Static helpers that post runnables either to the main looper or to one background HandlerThread
 * that is created lazily. All methods lock on the class.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the first background post creates the thread.
     */
    public static Handler backgroundHandler = null;


    public static synchronized void postBackground(Runnable r) {
        postBackgroundDelayed(r, 0);
    }

    public static synchronized void postMain(Runnable r) {
        mainHandler.post(r);
    }

    public static synchronized void postBackgroundDelayed(Runnable r, long delay) {
        // Because of the class lock, only one background thread is ever created. All background
        // runnables share its looper and run one at a time.
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("background");
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        backgroundHandler.postDelayed(r, delay);
    }


    public static synchronized void postMainDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

}
