/*
 * Keeps one adapter's state as a single int constant plus three System.currentTimeMillis stamps;
 * the mark methods set the state and stamps, the spent-time getters subtract the stamps, and
 * isTimeout compares the time spent loading with the adapter's limit.
 */
package unnamed;

/**
 * Life cycle of one adapter: idle, loading, loaded, failed or consumed, with the times the
 * mediator logs.
 */
public class AdStatus {
    public static final int IDLE = 0, LOADING = 1, LOADED = 2, FAILED = 3, CONSUMED = 4;
    public final AdAdapter adapter;
    public int state = IDLE;
    public long loadStartTime;
    public long loadedTime;
    public long shownTime;

    public AdStatus(AdAdapter adapter) {
        this.adapter = adapter;
    }

    public void markLoading() {
        state = LOADING;
        loadStartTime = System.currentTimeMillis();
    }

    public void markLoaded() {
        state = LOADED;
        loadedTime = System.currentTimeMillis();
    }

    /**
     * Loaded without a request of ours (the network refilled by itself).
     */
    public void setAutoLoaded() {
        // Stamps the start as now, so getLoadSpentTime comes out near zero for a refill rather
        // than measuring from an older start.
        loadStartTime = System.currentTimeMillis();
        markLoaded();
    }

    public void markFailed() {
        state = FAILED;
    }

    /**
     * Records only the time; the state is left unchanged, so a shown ad still reads as loaded
     * until markConsumed.
     */
    public void markShown(Object feed) {
        shownTime = System.currentTimeMillis();
    }

    public void markConsumed() {
        state = CONSUMED;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    public boolean isLoaded() {
        return state == LOADED;
    }

    public boolean isTimeout() {
        // getMaxLoadTime is in seconds: with a limit of 15 and a start 16000 ms ago, 16000 >
        // 15000, so the load has timed out; a status that is not LOADING never times out.
        return isLoading() && System.currentTimeMillis() - loadStartTime > adapter.getMaxLoadTime() * 1000L;
    }

    public long getLoadSpentTime() {
        return loadedTime - loadStartTime;
    }

    public long getShowSpentTime() {
        return shownTime - loadedTime;
    }

    public long getFeedShowSpentTime(Object feed) {
        return getShowSpentTime();
    }

    public long getHeaderBiddingSpentTime() {
        return 0;
    }
}
