/*
 * Each method takes a Context except the two log methods, which take only a message. Three methods
 * share one six-string parameter list of type, name, url, location, schedule and category.
 */
package unnamed;

import android.content.Context;

/**
 * The reports {@link EventReporter} gives the embedded statistics SDK.
 */
public interface EventApi {
    void reportStartup(Context context);

    void forwardToSdk(Context context, String key, String value);

    void sendToReceiver(Context context, String senderId);

    /**
     * Shares this parameter list with reportUserEvent and reportDeviceInfo.
     */
    void reportFullEvent(Context context, String type, String name, String url, String location, String schedule, String category);

    void reportScreenState(Context context, String view, String details);

    void reportTypedEvent(Context context, String eventTypeId);

    void reportValue(Context context, String extras);

    void reportUserEvent(Context context, String type, String name, String url, String location, String schedule, String category);

    void reportLabelEvent(Context context, String details);

    void reportCountOnly(Context context);

    void reportInitialConfig(Context context);

    /**
     * Takes no Context, like logErrorMessage.
     */
    void logDebugMessage(String details);

    void logErrorMessage(String details);

    void reportDeviceInfo(Context context, String type, String name, String url, String location, String schedule, String category);
}
