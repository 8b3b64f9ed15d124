/*
 * Wraps an IoSource so that every read and close runs inside a WatchdogTimeout enter and exit
 * pair. getTimeout hands back that same watchdog.
 */
package unnamed;

import java.io.IOException;

public class TimeoutSource implements IoSource {
    public final WatchdogTimeout timeout;
    public final IoSource source;

    public TimeoutSource(WatchdogTimeout timeout, IoSource source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override public long read(IoBuffer sink, long byteCount) throws IOException {
        // True is passed to exit only when the call finished without throwing. A thrown
        // IOException is replaced by whatever exitWithException returns, and exit still runs in
        // finally.
        boolean throwOnTimeout = false;

        timeout.enter();
        try {
            long result = source.read(sink, byteCount);
            throwOnTimeout = true;
            return result;
        } catch (IOException e) {
            throw timeout.exitWithException(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public void close() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            source.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.exitWithException(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public IoTimeout getTimeout() {
        return timeout;
    }

    @Override public String toString() {
        // The label names the wrapped source so it can be recognised in logs.
        return "AsyncTimeout.source(" + source + ")";
    }
}
