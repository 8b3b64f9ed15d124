package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Times the work between {@link #enter()} and {@link #exit(boolean)}; work that took longer than
 * the timeout ends in an {@link InterruptedIOException}. A timeout of 0 never expires.
 */
public class WatchdogTimeout extends IoTimeout {
    public final long timeoutNanos;
    public long startNanos;

    public WatchdogTimeout(long timeout, TimeUnit unit) {
        this.timeoutNanos = unit.toNanos(timeout);
    }

    public void enter() {
        startNanos = System.nanoTime();
    }

    public void exit(boolean throwOnTimeout) throws IOException {
        if (throwOnTimeout && timedOut()) {
            throw new InterruptedIOException("timeout");
        }
    }

    public IOException exitWithException(IOException cause) {
        if (!timedOut()) {
            return cause;
        }
        InterruptedIOException e = new InterruptedIOException("timeout");
        e.initCause(cause);
        return e;
    }

    private boolean timedOut() {
        return timeoutNanos != 0 && System.nanoTime() - startNanos > timeoutNanos;
    }
}
