package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListFilter {
    public static List<String> blockedEvents = new ArrayList<>();
    public static List<String> priorityEvents;
    public static List<String> reportEvents;

    static {
        reportEvents = new ArrayList();
        reportEvents.add(StringCodec.decode(""));
        reportEvents.add(StringCodec.decode(""));
        reportEvents.add(StringCodec.decode(""));
        reportEvents.add(StringCodec.decode(""));
        priorityEvents = new ArrayList();
        priorityEvents.add(StringCodec.decode(""));
    }

    public static void addBlockedEvents(List<String> events) {
        if (blockedEvents == null) {
            blockedEvents = new ArrayList<>();
        }
        if (events != null) {
            blockedEvents.addAll(events);
        }
    }

    public static void addReportEvents(List<String> events) {
        if (reportEvents == null) {
            reportEvents = new ArrayList<>();
        }
        if (priorityEvents == null) {
            priorityEvents = new ArrayList<>();
            priorityEvents.add(StringCodec.decode(""));
        }
        if (events != null) {
            reportEvents.addAll(events);
        }
    }

    public static void sendBundleEvent(Context context, String type, Map<String, String> events) {
        Logger.info(StringCodec.decode("") + type);
        String error = null;
        Object instance = null;
        try {
            // Class and method are looked up by encoded names.
            instance = Class.forName(StringCodec.decode("")).getMethod(StringCodec.decode(""), Context.class).invoke(null, new Object[]{context});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
        if (instance == null) {
            return;
        }
        Bundle extras = new Bundle();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
            }
        }
        try {
            Class.forName(StringCodec.decode("")).getMethod(StringCodec.decode(""), new Class[]{String.class, Bundle.class}).invoke(instance, new Object[]{type, extras});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
    }

    public static void sendBundleEventDirect(Context context, String type, Map<String, String> events) {
        Logger.info(StringCodec.decode("") + type);
        Bundle extras = new Bundle();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
            }
        }
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Object instance = clazz.getMethod(StringCodec.decode(""), Context.class).invoke(null, new Object[]{context});
            clazz.getMethod(StringCodec.decode(""), new Class[]{String.class, Bundle.class}).invoke(instance, new Object[]{type, extras});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
    }

    public static void sendMapEventLogged(Context context, String type, Map<String, String> events) {
        Logger.info(StringCodec.decode("") + type);
        Map<String, String> vals = new HashMap();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    Logger.info(entry.getKey() + StringCodec.decode("") + entry.getValue());
                    vals.put(entry.getKey(), entry.getValue());
                }
            }
        }
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Object instance = clazz.getMethod(StringCodec.decode("")).invoke(null);
            clazz.getMethod(StringCodec.decode(""), new Class[]{Context.class, String.class, Map.class}).invoke(instance, new Object[]{context, type, vals});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
    }

    public static void sendMapEventStatic(Context context, String type, Map<String, String> events) {
        Logger.info(StringCodec.decode("") + type);
        Map<String, String> vals = new HashMap();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    vals.put(entry.getKey(), entry.getValue());
                }
            }
        }
        String error = null;
        try {
            Class.forName(StringCodec.decode("")).getDeclaredMethod(StringCodec.decode(""), new Class[]{Context.class, String.class, Map.class}).invoke(null, new Object[]{context, type, vals});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
    }

    public static void sendMapEvent(Context context, String type, Map<String, String> events) {
        Logger.info(StringCodec.decode("") + type);
        Map<String, String> vals = new HashMap();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<String, String> entry : events.entrySet()) {
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    Logger.info(entry.getKey() + StringCodec.decode("") + entry.getValue());
                    vals.put(entry.getKey(), entry.getValue());
                }
            }
        }
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Object instance = clazz.getMethod(StringCodec.decode("")).invoke(null);
            clazz.getMethod(StringCodec.decode(""), new Class[]{Context.class, String.class, Map.class}).invoke(instance, new Object[]{context, type, vals});
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logError(StringCodec.decode("") + error);
        }
    }

    public static void reportEvent(Context context, String type, Map<String, String> events) {
        if (BuildFlags.blackListEnabled && blockedEvents != null && blockedEvents.contains(type)) {
            Logger.info(StringCodec.decode("") + type + StringCodec.decode(""));
        } else if (!EventFilter.isFiltered(type)) {
            Map<String, String> eventValues = events;
            if (eventValues == null) {
                eventValues = new HashMap();
            }
            try {
                if (!UserProperties.isInitialized()) {
                    UserProperties.init(context);
                }
                Map<String, Object> userProps = UserProperties.getProperties();
                if (!(userProps == null || userProps.isEmpty())) {
                    for (Map.Entry<String, Object> p : userProps.entrySet()) {
                        if (!(p == null || TextUtils.isEmpty(p.getKey()) || p.getValue() == null)) {
                            if (!eventValues.containsKey(p.getKey())) {
                                Logger.info(StringCodec.decode("") + p.getKey() + StringCodec.decode("") + p.getValue().toString());
                                eventValues.put(p.getKey(), p.getValue().toString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The event still goes out, without the user properties.
                Logger.logError(String.valueOf(e));
            }
            sendMapEvent(context, type, eventValues);
            long delta = System.currentTimeMillis() - BuildFlags.initTime;
            long delaySeconds = BuildFlags.getDefaultDelaySeconds();
            if (priorityEvents.contains(type)) {
                delaySeconds = BuildFlags.getPriorityDelaySeconds();
            }
            // Events sent later than the allowed seconds after launch stop here.
            if (Math.round(delta / 1000) > delaySeconds) {
                Logger.info(StringCodec.decode("") + type + StringCodec.decode(""));
                return;
            }
            if (BuildFlags.whiteListEnabled) {
                if (!(reportEvents == null || reportEvents.contains(type))) {
                    if (priorityEvents != null && !priorityEvents.contains(type)) {
                        Logger.info(StringCodec.decode("") + type + StringCodec.decode(""));
                        return;
                    }
                }
            }
            sendMapEventLogged(context, type, eventValues);
            sendMapEventStatic(context, type, eventValues);
            sendBundleEvent(context, type, eventValues);
            sendBundleEventDirect(context, type, eventValues);
        }
    }
}
