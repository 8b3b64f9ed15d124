/*
 * ResourceReleaser bound to one CountingCache entry. Releasing any object ignores the argument and
 * releases that entry in its pool.
 */
package unnamed;

public class ReleaseListener implements ResourceReleaser {
    public final CountingCache pool;
    public final CountingCache.Entry entry;

    public ReleaseListener(CountingCache pool, CountingCache.Entry entry){
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void release(Object o) {
        CountingCache.releaseEntry(pool, entry);
    }
}
