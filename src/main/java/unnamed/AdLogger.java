/*
 * Declares the logging contract: callers pass a tag or event name with text, optionally with
 * string arguments, a throwable or a flag, and can ask per tag whether logging is enabled.
 */
package unnamed;

import java.util.Map;

public interface AdLogger {
  void log(String event, String data);

  void logWithDetail(String tag, String reason, String format);

  void logError(String tag, String message, Throwable throwable, Map<String, String> args);

  void logWithExtras(String tag, String message, Map<String, String> args);

  void logWithFlag(String tag, String message, boolean flag);

  boolean isEnabled(String tag);

  void logEvent(String tag1, String tag2, Map<String, String> args);
}
