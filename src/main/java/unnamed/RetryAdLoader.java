/*
 * Keeps a pool of ready ad adapters, refills it in the background and retries failed loads with
 * growing delays. loadIfNeeded runs an AdLoadRunnable on the thread pool when nothing is loading
 * and the list is empty. onLoadFailed clears the loading flag and posts retryRunnable on the
 * handler, delayed by the RETRY_DELAYS ladder. getReadyAdapter hands out the first ready adapter
 * and posts retryRunnable when no load or retry is pending. The static accessors let the helper
 * runnables and listeners read and change this loader's state. start supplies the context and
 * params, resets state and begins the first load.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.stream.AdapterAdParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RetryAdLoader {
    /**
     * Delays in milliseconds, picked by retryIndex.
     */
    public static final int[] RETRY_DELAYS = new int[] { 1 * 1000, 3 * 1000, 5 * 1000, 25 * 1000, 60 * 1000, 5 * 60 * 1000 };

    public interface ReadyListener {
        void onReady();
    }

    @Nullable
    public ReadyListener listener;

    public Context context;
    public AdapterAdParams adParams;
    public ConfigHelper configHelper;

    @NonNull
    public final List<AdAdapter> adapters;

    public ExecutorService executor;

    @NonNull
    public final Handler handler;

    @NonNull
    public final Runnable retryRunnable;
    /**
     * Set when onLoadFailed posts a delayed retry, and changed through setRetryScheduled by the
     * helpers.
     */
    public boolean isRetryScheduled;
    public int retryIndex;
    /**
     * Keeps loadIfNeeded from starting a second load while one is running; clear, onLoadFailed and
     * setLoading reset it.
     */
    public boolean isLoading;

    @NonNull
    public final AdListener adListener;
    @NonNull
    public final FeedAdListener feedAdListener;

    public RetryAdLoader() {
        this(new ArrayList<AdAdapter>(1), new Handler());
    }

    public RetryAdLoader(
            @NonNull List<AdAdapter> adapters,
            @NonNull Handler handler) {
        this.adapters = adapters;
        this.handler = handler;
        this.retryRunnable = new RetryTask(this);

        configHelper = new ConfigHelper();

        this.adListener = new LoaderAdListener(this);
        this.feedAdListener = new LoaderFeedAdListener(this);

        resetRetryIndex();

        // init executor
        executor = new ThreadPoolExecutor(4,
                16,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>()
        );
        // Idle threads end after the 60 s, so a dropped loader leaves none behind.
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    // Static accessors used by the loader's helper runnables and listeners
    public static void callLoadIfNeeded(RetryAdLoader loader) {
        loader.loadIfNeeded();
    }

    public static void callFetchAd(RetryAdLoader loader) {
        loader.fetchAd();
    }

    public static ConfigHelper configHelperOf(RetryAdLoader loader) {
        return loader.configHelper;
    }

    public static void callResetRetryIndex(RetryAdLoader loader) {
        loader.resetRetryIndex();
    }

    public static List adaptersOf(RetryAdLoader loader) {
        return loader.adapters;
    }

    public static ReadyListener listenerOf(RetryAdLoader loader) {
        return loader.listener;
    }

    public static Handler handlerOf(RetryAdLoader loader) {
        return loader.handler;
    }

    public static Context contextOf(RetryAdLoader loader) {
        return loader.context;
    }

    public static AdapterAdParams adParamsOf(RetryAdLoader loader) {
        return loader.adParams;
    }

    public static AdListener adListenerOf(RetryAdLoader loader) {
        return loader.adListener;
    }

    public static FeedAdListener feedAdListenerOf(RetryAdLoader loader) {
        return loader.feedAdListener;
    }

    public static void callOnLoadFailed(RetryAdLoader loader, AdError adError) {
        loader.onLoadFailed(adError);
    }

    /**
     * Returns the stored value, so a caller can assign and test in one expression.
     */
    public static boolean setLoading(RetryAdLoader loader, boolean isLoading) {
        loader.isLoading = isLoading;
        return isLoading;
    }

    /**
     * Returns the stored value, like setLoading.
     */
    public static boolean setRetryScheduled(RetryAdLoader loader, boolean isRetryScheduled) {
        loader.isRetryScheduled = isRetryScheduled;
        return isRetryScheduled;
    }

    public void clear() {
        adapters.clear();
        handler.removeMessages(0);
        isLoading = false;
        resetRetryIndex();
    }

    @Nullable
    public AdAdapter getReadyAdapter() {
        // Asking for an adapter also posts retryRunnable at once, unless a load or a delayed retry
        // is already pending.
        if (!isLoading && !isRetryScheduled) {
            handler.post(retryRunnable);
        }
        // Adapters are taken from the front and removed; unready ones are dropped, not returned to
        // the list.
        while (!adapters.isEmpty()) {
            AdAdapter adapter = adapters.remove(0);
            if (adapter.innerIsReady()) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Fixed at 1 here; subclasses can override it.
     */
    public int getPriority(@NonNull AdAdapter adapter) {
        return 1;
    }

    public final void fetchAd() {
        executor.execute(new FetchAdRunnable(this));
    }

    public final void increaseRetryIndex() {
        // Stops at the last index, so the delay never grows past the five-minute entry.
        if (retryIndex < RETRY_DELAYS.length - 1) {
            retryIndex++;
        }
    }
    public final void resetRetryIndex() {
        retryIndex = 0;
    }

    public final int getRetryDelay() {
        // Clamps an out-of-range index before the array read, so a larger value set from outside
        // cannot overflow it.
        if (retryIndex >= RETRY_DELAYS.length) {
            retryIndex = RETRY_DELAYS.length - 1;
        }
        return RETRY_DELAYS[retryIndex];
    }

    public final void loadIfNeeded() {
        // A load starts only when the list is empty and no load is already running.
        if (!isLoading && adapters.size() < 1) {
            isLoading = true;
            executor.execute(new AdLoadRunnable(this));
        }
    }

    /**
     * Fixed at 1 here; subclasses can override it.
     */
    public int getAdapterLimit() {
        return 1;
    }

    public AdapterAdParams getAdParams() {
        return adParams;
    }

    public final void onLoadFailed(AdError adError) {
        isLoading = false;
        // The index grows before the delay is read. Starting from 0, failures wait 3 s, 5 s, 25 s,
        // 60 s and then 5 min. The sixth failure finds index 5, resets to 0 and schedules nothing,
        // so the next load waits for getReadyAdapter or start.
        if (retryIndex >= RETRY_DELAYS.length - 1) {
            resetRetryIndex();
        } else {
            increaseRetryIndex();
            isRetryScheduled = true;
            handler.postDelayed(retryRunnable, getRetryDelay());
        }
    }

    public void setListener(@Nullable ReadyListener listener) {
        this.listener = listener;
    }

    public void start(@NonNull Context context, @NonNull AdapterAdParams adParams) {
        this.context = context;
        this.adParams = adParams;
        // Resets the config helper, empties the pool and the ladder, then loads at once because
        // the list is now empty.
        configHelper.reset();
        clear();
        loadIfNeeded();
    }
}
