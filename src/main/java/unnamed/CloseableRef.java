/*
 * Reference counting over one Shared holder. The constructor starts the count at one, each clone
 * adds one, and each reference's first close subtracts one. The close that brings the count to
 * zero hands the value to the releaser. Each reference's lock guards its own closed flag, and the
 * Shared lock guards the count.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * A counted reference to a shared value: clones share the value, and the releaser frees it when
 * the last reference is closed.
 */
public final class CloseableRef<T> implements Closeable {
    final Shared<T> shared;
    boolean closed;

    public CloseableRef(T value, ResourceReleaser<T> releaser) {
        this.shared = new Shared<>(value, releaser);
    }

    /**
     * Callers hold the source reference's lock, so the source cannot close between the check in
     * cloneOrNull and this increment.
     */
    private CloseableRef(Shared<T> shared) {
        synchronized (shared) {
            shared.count++;
        }
        this.shared = shared;
    }

    public synchronized T get() {
        Preconditions.check(!closed);
        return shared.value;
    }

    @Override
    public void close() {
        // closed is set first so that a repeated close of the same reference leaves the count
        // alone. With two references the count is 2, and closing one of them twice leaves 1.
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        synchronized (shared) {
            if (--shared.count > 0) {
                return;
            }
        }
        // This is reached only by the close that took the count to zero, and it runs outside both
        // locks.
        shared.releaser.release(shared.value);
    }

    /**
     * A new reference to the same value, or null for a null or closed reference.
     */
    public static <T> CloseableRef<T> cloneOrNull(CloseableRef<T> ref) {
        if (ref == null) {
            return null;
        }
        synchronized (ref) {
            // A closed source gives null rather than adding to a count that may already be zero.
            return ref.closed ? null : new CloseableRef<>(ref.shared);
        }
    }

    public static <T> List<CloseableRef<T>> cloneListOrNull(List<CloseableRef<T>> refs) {
        if (refs == null) {
            return null;
        }
        List<CloseableRef<T>> result = new ArrayList<>(refs.size());
        for (CloseableRef<T> ref : refs) {
            // A closed element becomes null, so the result keeps the input's size and positions.
            result.add(cloneOrNull(ref));
        }
        return result;
    }

    public static void close(CloseableRef<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }

    /**
     * This behaves exactly like close.
     */
    public static void closeSafely(CloseableRef<?> ref) {
        close(ref);
    }

    public static void closeAll(Iterable<? extends CloseableRef<?>> refs) {
        if (refs != null) {
            for (CloseableRef<?> ref : refs) {
                close(ref);
            }
        }
    }

    public static void closeAllSafely(Iterable<? extends CloseableRef<?>> refs) {
        closeAll(refs);
    }

    static final class Shared<T> {
        final T value;
        final ResourceReleaser<T> releaser;
        int count = 1;

        Shared(T value, ResourceReleaser<T> releaser) {
            this.value = value;
            this.releaser = releaser;
        }
    }
}
