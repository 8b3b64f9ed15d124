package unnamed;

import com.tornerel.ads.core.api.listener.AdError;

/**
 * Takes the loaded ad's ready adapter into the stream's list on the loader's thread, then tells
 * the stream an ad is ready. Without one the load counts as failed.
 */
public class FetchAdRunnable implements Runnable {
    public final RetryAdLoader loader;

    public FetchAdRunnable(RetryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        final AdAdapter adapter = RetryAdLoader.configHelperOf(loader).getReadyAdapter();
        RetryAdLoader.handlerOf(loader).post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    RetryAdLoader.callOnLoadFailed(loader, AdError.INTERNAL_ERROR().appendError("No Ready Adapter"));
                    return;
                }
                RetryAdLoader.adaptersOf(loader).add(adapter);
                RetryAdLoader.setLoading(loader, false);
                RetryAdLoader.callResetRetryIndex(loader);
                if (RetryAdLoader.listenerOf(loader) != null) {
                    RetryAdLoader.listenerOf(loader).onReady();
                }
            }
        });
    }
}
