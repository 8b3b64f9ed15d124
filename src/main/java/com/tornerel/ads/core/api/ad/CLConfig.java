package com.tornerel.ads.core.api.ad;

/**
 * Cache-level mode: keep this many ads loaded at once.
 */
public class CLConfig {
    public boolean enable;
    public int cacheCount;

    public boolean isEnable() {
        return enable && cacheCount > 0;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
        this.enable = cacheCount > 0;
    }

    public int getCacheCount() {
        return cacheCount;
    }
}
