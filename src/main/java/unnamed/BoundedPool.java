package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class BoundedPool<V> {
    public final int maxSize;
    public final int maxUnusedCount;
    public final Queue pool;
    public int inUseCount;

    public BoundedPool(int maxSize, int maxUnused, int inUse) {
        Preconditions.check(maxSize > 0);
        Preconditions.check(maxUnused >= 0);
        Preconditions.check(inUse >= 0);
        this.maxSize = maxSize;
        this.maxUnusedCount = maxUnused;
        this.pool = new LinkedList();
        this.inUseCount = inUse;
    }

    public void addToPool(V value) {
        this.pool.add(value);
    }

    public V acquire() {
        V poll = pollFromPool();
        if (poll != null) {
            this.inUseCount++;
        }
        return poll;
    }

    public int getPoolSize() {
        return this.pool.size();
    }

    public void markAcquired() {
        this.inUseCount++;
    }

    public boolean isOverCapacity() {
        return this.inUseCount + getPoolSize() > this.maxUnusedCount;
    }

    public V pollFromPool() {
        return (V) this.pool.poll();
    }

    public void markReleased() {
        Preconditions.check(this.inUseCount > 0);
        this.inUseCount--;
    }

    public void release(V value) {
        Preconditions.checkNotNull(value);
        Preconditions.check(this.inUseCount > 0);
        this.inUseCount--;
        addToPool(value);
    }
}
