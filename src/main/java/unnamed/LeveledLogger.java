/*
 * Static, level-filtered logging front end that forwards to a DefaultLogSink created at class
 * load. verbose passes when logLevel is 2 or lower and debug when it is 3 or lower, so the default
 * level of 2 lets both through.
 */
package unnamed;

public final class LeveledLogger {
    public static LogSink logger;
    public static int logLevel = 2;

    public static void debug(String tag, String message, Throwable throwable) {
        // Any replacement assigned to logger must be a LogSink.DefaultLogSink, since both calls
        // cast to it.
        if (logger != null && logLevel <= 3) {
            ((LogSink.DefaultLogSink) logger).debug(tag, message, throwable);
        }

    }

    public static void verbose(String tag, String message) {
        if (logger != null && logLevel <= 2) {
            ((LogSink.DefaultLogSink) logger).verbose(tag, message, null);
        }

    }

    static {
        logger = new LogSink.DefaultLogSink();
    }
}
