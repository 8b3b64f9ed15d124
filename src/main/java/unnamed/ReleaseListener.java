package unnamed;

/**
 * Returns the given entry to its pool when the resource is released. The released object itself is
 * ignored.
 */
public class ReleaseListener implements ResourceReleaser {
    public final EntryPool pool;
    public final EntryPool.Entry entry;

    public ReleaseListener(EntryPool pool, EntryPool.Entry entry){
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void release(Object o) {
        EntryPool.releaseEntry(pool, entry);
    }
}
