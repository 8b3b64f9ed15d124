package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * Counts statistics events between flushes. A flush is due when enough events are pending or
 * the flush interval has passed; it writes the counts to the log and starts over.
 */
public class StatsBuffer {
    public Map<String, Integer> pending;
    public int pendingCount;
    public long now;
    public long lastFlushTime = System.currentTimeMillis();
    public final int maxPending;
    public final long intervalMs;

    public StatsBuffer(int maxPending, long intervalMs) {
        this.maxPending = maxPending;
        this.intervalMs = intervalMs;
    }

    public static Map<String, Integer> getPending(StatsBuffer buffer) {
        return buffer.pending;
    }

    public static void prepare(StatsBuffer buffer) {
        buffer.now = System.currentTimeMillis();
    }

    public static void update(StatsBuffer buffer) {
        int count = 0;
        for (int n : buffer.pending.values()) {
            count += n;
        }
        buffer.pendingCount = count;
    }

    public static boolean shouldFlush(StatsBuffer buffer) {
        return buffer.pendingCount >= buffer.maxPending || buffer.now - buffer.lastFlushTime >= buffer.intervalMs;
    }

    public static void flush(StatsBuffer buffer) {
        Log.i("StatsBuffer", "stats " + buffer.pending);
        buffer.pending = null;
        buffer.lastFlushTime = buffer.now;
    }

    public static void setPendingCount(StatsBuffer buffer, int count) {
        buffer.pendingCount = count;
    }
}
