package unnamed;

import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * A listener callback posted to the UI thread; a failing listener does not break the loader.
 */
public class UiRunnable implements Runnable {
    public final BaseAdLoader owner;
    public final Runnable runnable;

    public UiRunnable(BaseAdLoader owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Exception e) {
            LogUtil.e(owner.TAG, "listener failed", e);
        }
    }
}
