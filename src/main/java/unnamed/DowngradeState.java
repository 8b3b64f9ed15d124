/*
 * Holds downgrade state for one key prefix, backed by the LogContext preferences. On construction
 * the saved downgrade index is restored only if the stored downgrade time is under three hours
 * old; otherwise both keys are removed and the index stays 0.
 */
package unnamed;

public class DowngradeState {
    public LogContext cache;
    public String prefix;
    public long startTime;
    public int downgradeIndex;
    public int count;
    public int pending;
    public long lastTime;
    public final static long[][] tiers = new long[][]{
            {120000, 0, 12},
            {120000, 5, 1},
            {240000, 5, 1},
            {480000, 4, 1},
            {960000, 2, 1}
    };

    public DowngradeState(String prefix, LogContext cache) {
        this.cache = cache;
        this.prefix = prefix;
        long downgradeTime = 0;
        this.downgradeIndex = 0;
        downgradeTime = this.cache.prefs.getLong(prefix + "downgrade_time", 0);
        // 60000 * 180 is 180 minutes in milliseconds, and a missing time reads as 0, so a fresh
        // install always takes the removal branch.
        if (System.currentTimeMillis() - downgradeTime < 60000 * 180) {
            this.downgradeIndex = this.cache.prefs.getInt(prefix + "downgrade_index", 0);
        } else {
            this.cache.prefs.edit().remove(prefix + "downgrade_time").remove(prefix + "downgrade_index").apply();
        }
    }

    /**
     * Reads the flag from the cache's config on every call instead of keeping a copy.
     */
    public final boolean isEnabled() {
        return this.cache.config.isEnabled();
    }
}
