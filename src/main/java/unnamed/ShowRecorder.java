/*
 * Frequency limits for ad line items. recordShown prunes old entries, then appends the current
 * time to a comma-separated list of millisecond timestamps kept under the line item id. countShows
 * counts the entries inside a window. Both are synchronized on the singleton, so a
 * prune-and-append never interleaves with a count.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornerel.ads.core.api.TorneRelAds;

/**
 * Records each line item's impressions (kept in SharedPreferences) and answers its impression
 * cap and pace: at most cap.count shows within cap.periodSeconds, and pace.count within
 * pace.periodSeconds.
 */
public class ShowRecorder {
    public static final ShowRecorder sInstance = new ShowRecorder();

    public static ShowRecorder getInstance() {
        return sInstance;
    }

    public boolean isOverImpCap(LineItem lineItem) {
        return isOverLimit(lineItem, lineItem.getImpressionCap());
    }

    /**
     * Returns true when the pace limit is already reached, using the same test as the cap.
     */
    public boolean isInImpPace(LineItem lineItem) {
        return isOverLimit(lineItem, lineItem.getImpressionPace());
    }

    public synchronized void recordShown(LineItem lineItem) {
        String shows = getPrefs().getString(lineItem.getId(), "");
        long now = System.currentTimeMillis();
        // Only the last day (or the longest limit) is kept.
        long keepFrom = now - Math.max(86400L, Math.max(periodOf(lineItem.getImpressionCap()),
                periodOf(lineItem.getImpressionPace()))) * 1000L;
        StringBuilder kept = new StringBuilder();
        // Periods are in seconds. With a 3600 s cap and a 600 s pace, keepFrom is now minus
        // 86400000 ms, while a 172800 s cap would keep two days.
        for (String time : shows.split(",")) {
            // Skips the single empty piece that splitting an empty string gives.
            if (!time.isEmpty() && Long.parseLong(time) >= keepFrom) {
                kept.append(time).append(',');
            }
        }
        getPrefs().edit().putString(lineItem.getId(), kept.append(now).toString()).apply();
    }

    public synchronized int countShows(LineItem lineItem, long periodSeconds) {
        long from = System.currentTimeMillis() - periodSeconds * 1000L;
        int count = 0;
        for (String time : getPrefs().getString(lineItem.getId(), "").split(",")) {
            // The test is strict, so a show exactly periodSeconds old no longer counts.
            if (!time.isEmpty() && Long.parseLong(time) > from) {
                count++;
            }
        }
        return count;
    }

    final boolean isOverLimit(LineItem lineItem, LineItem.Limit limit) {
        // A missing limit, or a count of 0 or less, means no limit. With count 3, three shows in
        // the window already count as over.
        return limit != null && limit.count > 0 && countShows(lineItem, limit.periodSeconds) >= limit.count;
    }

    static long periodOf(LineItem.Limit limit) {
        return limit != null ? limit.periodSeconds : 0;
    }

    final SharedPreferences getPrefs() {
        return TorneRelAds.getDefault().getContext().getSharedPreferences("tornerel_ads_shows", Context.MODE_PRIVATE);
    }
}
