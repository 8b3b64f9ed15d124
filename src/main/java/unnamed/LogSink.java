/*
 * Declares where the leveled logger writes, with a default that sends debug and verbose lines,
 * each with its throwable, to Android's logcat.
 */
package unnamed;

import android.util.Log;

/**
 * Where {@link LeveledLogger} writes.
 */
public interface LogSink {
    /** Writes to logcat. */
    class DefaultLogSink implements LogSink {
        public void debug(String tag, String message, Throwable throwable) {
            Log.d(tag, message, throwable);
        }

        public void verbose(String tag, String message, Throwable throwable) {
            Log.v(tag, message, throwable);
        }
    }
}
