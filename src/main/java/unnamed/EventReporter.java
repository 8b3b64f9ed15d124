package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EventReporter implements EventApi {

    public static EventReporter instance;

    public static void createInstance() {
        synchronized (EventReporter.class) {
            if(instance == null){
                instance = new EventReporter();
            }
        }
    }

    public static EventReporter getInstance() {
        synchronized (EventReporter.class) {
            if (instance == null) {
                createInstance();
            }
        }

        return instance;
    }

    @Override
    public void reportStartup(Context context) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }
        ListFilter.reportEvent(context, StringCodec.decode(""), null);
        Preferences.put(StringCodec.decode(""), Boolean.valueOf(true));
    }

    @Override
    public void forwardToSdk(Context context, String key, String value)  {

        if(!BuildFlags.fireBaseEnabled)
            return;

        Logger.info(StringCodec.decode("") + key + StringCodec.decode("") + value);
        String errorReason = null;

        // The SDK is looked up through reflection, so it may be absent at runtime
        try
        {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Method getInstanceMethod = clazz.getMethod(StringCodec.decode(""), Context.class);
            Object instance = getInstanceMethod.invoke(null, context);
            Method setCustomDataKeyMethod = clazz.getMethod(StringCodec.decode(""), String.class, String.class);
            setCustomDataKeyMethod.invoke(instance, key, value);
        } catch(Exception e) {
            errorReason = String.valueOf(e);
        } catch(Error e) {
            errorReason = String.valueOf(e);
        }

        if(!TextUtils.isEmpty(errorReason)) {
            Logger.debug(StringCodec.decode("") + errorReason);
        }

    }

    public void reportDeviceId(Context context) {

        String deviceId = DeviceIdProvider.getDeviceId();

        if(!TextUtils.isEmpty(deviceId))
        {
            Logger.info(StringCodec.decode("") + deviceId);
            forwardToSdk(context, StringCodec.decode(""), deviceId);
        } else {
            Logger.warn(StringCodec.decode(""));
        }

    }

    @Override
    public void sendToReceiver(Context context, String senderId) {

        if(!BuildFlags.fireBaseEnabled)
            return;

        Logger.info(StringCodec.decode("") + senderId);

        if(!TextUtils.isEmpty(senderId))
        {
            String errorReason = null;
            try {
                Class<?> clazz = Class.forName(StringCodec.decode(""));
                Method getInstanceMethod = clazz.getMethod(StringCodec.decode(""), Context.class);
                Object instance = getInstanceMethod.invoke(null, context);
                Method sendToReceiverMethod = clazz.getMethod(StringCodec.decode(""), String.class);
                sendToReceiverMethod.invoke(instance, senderId);
            } catch (ClassNotFoundException cnfe) {
                errorReason = String.valueOf(cnfe);
            } catch (NoSuchMethodException nsme) {
                errorReason = String.valueOf(nsme);
            } catch (IllegalAccessException iae) {
                errorReason = String.valueOf(iae);
            } catch(InvocationTargetException ite) {
                errorReason = String.valueOf(ite);
            }

            if (!TextUtils.isEmpty(errorReason))
            {
                Logger.debug(StringCodec.decode("") + errorReason);
            }

        } else {
            Logger.warn(StringCodec.decode(""));
        }

    }

    @Override
    public void reportFullEvent(Context context, String type, String name, String url, String location, String schedule, String category)  {

        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if(!TextUtils.isEmpty(type))
        {
            params.put(StringCodec.decode(""), type);
        }

        if(!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if(!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if(!TextUtils.isEmpty(schedule))
        {
            params.put(StringCodec.decode(""), schedule);
        }

        if(!TextUtils.isEmpty(location))
        {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if(!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }
     
    public static void reportDurationIfDue(Context context, long duration)
    {

        if(context == null)
            return;

        Logger.debug(StringCodec.decode(""));

        if(!Preferences.isSet(StringCodec.decode("")))
            return;

        Logger.debug(StringCodec.decode("") + duration);

        if(duration < BuildFlags.durationLimit()) {
            Map<String,String> params = new HashMap<String,String>();

            params.put(StringCodec.decode(""), String.valueOf(duration));

            // Copy every stored entry with the prefix into the event, without the prefix
            Map<String,?> keys = Preferences.getAll();
            for(String key : keys.keySet()) {
                if(key.startsWith(StringCodec.decode("")))
                {
                    params.put(key.substring(StringCodec.decode("").length()), (String) keys.get(key));
                    Logger.debug(key.substring(StringCodec.decode("").length()) + StringCodec.decode("") + keys.get(key));
                }
            }

            Logger.debug(StringCodec.decode("") + duration);

            ListFilter.reportEvent(context, StringCodec.decode(""), params);
        }
        Preferences.remove(StringCodec.decode(""));
    }

    @Override
    public void reportScreenState(Context context, String view, String details)  {

        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), view);
        params.put(StringCodec.decode(""), StringCodec.decode(""));

        if(!TextUtils.isEmpty(details))
        {
            if(details.length() > 100)
            {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    @Override
    public void reportTypedEvent(Context context, String eventTypeId)  {
        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), StringCodec.decode(""));
        params.put(StringCodec.decode(""), eventTypeId);

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public static void reportForegroundTime(Context context, long duration)
    {

        if(context == null)
            return;

        Logger.debug(StringCodec.decode(""));

        if(!Preferences.isSet(StringCodec.decode("")))
            return;

        Logger.debug(StringCodec.decode("") + duration);

        if(duration < BuildFlags.foregroundTimeLimit())
        {
            Map<String,String> params = new HashMap<String,String>();

            params.put(StringCodec.decode(""), String.valueOf(duration));

            // Copy every stored entry with the prefix into the event, without the prefix
            Map<String,?> keys = Preferences.getAll();
            for(String key : keys.keySet())
            {
                if(key.startsWith(StringCodec.decode("")))
                {
                    params.put(key.substring(StringCodec.decode("").length()), (String) keys.get(key));
                    Logger.debug(key.substring(StringCodec.decode("").length()) + StringCodec.decode("") + keys.get(key));
                }
            }

            Logger.debug(StringCodec.decode("") + duration);

            ListFilter.reportEvent(context, StringCodec.decode(""), params);
        }

        Preferences.remove(StringCodec.decode(""));
    }

    @Override
    public void reportValue(Context context, String extras)  {
        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if(!TextUtils.isEmpty(extras))
        {
            params.put(StringCodec.decode(""), extras);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    @Override
    public void reportUserEvent(Context context, String type, String name, String url, String location, String schedule, String category)  {

        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if(!TextUtils.isEmpty(type))
        {
            params.put(StringCodec.decode(""), type);
        }

        if(!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if(!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if(!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if(!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if(!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    @Override
    public void reportLabelEvent(Context context, String details)  {
        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), StringCodec.decode(""));

        if(!TextUtils.isEmpty(details))
        {
            if(details.length() > 100)
            {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public final void reportRemoteConfig(Context context) {

        if(!BuildFlags.appsFlyerEnabled)
            return;

        Logger.info(StringCodec.decode(""));

        String errorReason = null;
        try
        {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Method getInstanceMethod = clazz.getMethod(StringCodec.decode(""));
            Object instance = getInstanceMethod.invoke(null);

            Method getConfigMethod = clazz.getMethod(StringCodec.decode(""), Context.class);
            String advertisingId = (String) getConfigMethod.invoke(instance, context);

            if(!TextUtils.isEmpty(advertisingId))
            {
                Logger.info(StringCodec.decode("") + advertisingId);
                forwardToSdk(context, StringCodec.decode(""), advertisingId);
            }
        } catch(Exception e) {
            errorReason = String.valueOf(e);
        } catch(Error e) {
            errorReason = String.valueOf(e);
        }

        if(!TextUtils.isEmpty(errorReason))
        {
            Logger.debug(StringCodec.decode("") + errorReason);
        }
    }

    @Override
    public void reportCountOnly(Context context)  {
        if(BuildFlags.reportingDisabled)
        {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), StringCodec.decode(""));

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    @Override
    public void reportInitialConfig(Context context) {
        if (instance == null) {
            createInstance();
        }
        instance.reportRemoteConfig(context);
    }

    @Override
    public void logDebugMessage(String details) {

        if(!BuildFlags.goEventEnabled)
             return;

        Logger.info(StringCodec.decode("") + details);
        String errorReason = null;
        try
        {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Method getInstanceMethod = clazz.getMethod(StringCodec.decode(""));
            Object instance = getInstanceMethod.invoke(null);
            Method logDebugMessageMethod = clazz.getMethod(StringCodec.decode(""), String.class);
            logDebugMessageMethod.invoke(instance, details);
        } catch(Exception e) {
            errorReason = String.valueOf(e);
        } catch(Error e) {
            errorReason = String.valueOf(e);
        }

        if(!TextUtils.isEmpty(errorReason))
        {
            Logger.debug(StringCodec.decode("") + errorReason);
        }
    }


    @Override
    public void logErrorMessage(String details) {

        if(!BuildFlags.appsFlyerEnabled)
            return;

        Logger.info(StringCodec.decode("") + details);

        String errorReason = null;
        try
        {
            Class<?> clazz = Class.forName(StringCodec.decode(""));
            Method getInstanceMethod = clazz.getMethod(StringCodec.decode(""));
            Object instance = getInstanceMethod.invoke(null);

            Method logErrorMessageMethod = clazz.getMethod(StringCodec.decode(""), String.class);
            logErrorMessageMethod.invoke(instance, details);
        } catch(Exception e) {
            errorReason = String.valueOf(e);
        } catch(Error e) {
            errorReason = String.valueOf(e);
        }

        if(!TextUtils.isEmpty(errorReason))
        {
            Logger.debug(StringCodec.decode("") + errorReason);
        }
    }

    @Override
    public void reportDeviceInfo(Context context, String type, String name, String url, String location, String schedule, String category) {

        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if(!TextUtils.isEmpty(type))
            params.put(StringCodec.decode(""), type);

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportContentEvent(Context context, String type, String name, String url, String location, String schedule, String category) {

        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(type)) {
            params.put(StringCodec.decode(""), type);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportStepEvent(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportActionEvent(Context context, String type, String name, String url, String location, String schedule, String category) {

        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(type)) {
            params.put(StringCodec.decode(""), type);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportMarker(Context context) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), null);
    }

    public void reportTag(Context context, String tag) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(tag)) {
            params.put(StringCodec.decode(""), tag);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportTypedItem(Context context, String eventTypeId) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), eventTypeId);
        params.put(StringCodec.decode(""), StringCodec.decode(""));

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportStatus(Context context, String details, String count) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), details);
        params.put(StringCodec.decode(""), count);

        ListFilter.reportEvent(context, StringCodec.decode(""), params);

        if (StringCodec.decode("").equals(details)) {
            Preferences.put(StringCodec.decode(""), Boolean.valueOf(true));
        }
    }

    public void reportStepUpdate(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportFlowEvent(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportItemState(Context context, String view, String details) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put(StringCodec.decode(""), view);
        params.put(StringCodec.decode(""), StringCodec.decode(""));

        if (!TextUtils.isEmpty(details)) {
            if (details.length() > 100) {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportCategoryDetails(Context context, String category, String categoryType, String details, String value) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        if (!TextUtils.isEmpty(categoryType)) {
            params.put(StringCodec.decode(""), categoryType);
        }

        if (!TextUtils.isEmpty(details)) {
            if (details.length() > 100) {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 100) {
                params.put(StringCodec.decode(""), value.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), value);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportStepComplete(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportExtendedEvent(Context context, String type, String name, String url, String location, String schedule, String category,
            String extraInfo, String extraProvider, String extraPlacement, String extraUnit, String extraKind, String extraTarget) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if (!TextUtils.isEmpty(type)) {
            params.put(StringCodec.decode(""), type);
        }

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        if (!TextUtils.isEmpty(extraInfo)) {
            params.put(StringCodec.decode(""), extraInfo);
        }

        if (!TextUtils.isEmpty(extraProvider)) {
            params.put(StringCodec.decode(""), extraProvider);
        }

        if (!TextUtils.isEmpty(extraPlacement)) {
            params.put(StringCodec.decode(""), extraPlacement);
        }

        if (!TextUtils.isEmpty(extraUnit)) {
            params.put(StringCodec.decode(""), extraUnit);
        }

        if (!TextUtils.isEmpty(extraKind)) {
            params.put(StringCodec.decode(""), extraKind);
        }

        if (!TextUtils.isEmpty(extraTarget)) {
            params.put(StringCodec.decode(""), extraTarget);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportResultEvent(Context context, String type, String name, String url, String location, String schedule, String category) {

        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(type)) {
            params.put(StringCodec.decode(""), type);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportFlowUpdate(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportStepError(Context context, String category, String value, String label, String details) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);

        if (!TextUtils.isEmpty(details)) {
            if (details.length() > 100) {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportInteractionEvent(Context context, String type, String name, String url, String location, String schedule, String category) {

        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(type)) {
            params.put(StringCodec.decode(""), type);
        }

        if (!TextUtils.isEmpty(name)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeName(name));
        }

        if (!TextUtils.isEmpty(url)) {
            params.put(StringCodec.decode(""), url);
        }

        if (!TextUtils.isEmpty(schedule)) {
            params.put(StringCodec.decode(""), schedule);
        }

        if (!TextUtils.isEmpty(location)) {
            params.put(StringCodec.decode(""), ValueCodec.encodeLocation(location));
        }

        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportFlowError(Context context, String category, String value, String label, String details) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);

        if (!TextUtils.isEmpty(details)) {
            if (details.length() > 100) {
                params.put(StringCodec.decode(""), details.substring(0, 100));
            } else {
                params.put(StringCodec.decode(""), details);
            }
        }

        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportFlowComplete(Context context, String category, String value, String label) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        fillCategoryParams(params, category, value, label);
        ListFilter.reportEvent(context, StringCodec.decode(""), params);
    }

    public void reportCustomEvent(Context context, String eventName, Map<String, String> params) {
        if (BuildFlags.reportingDisabled) {
            Logger.info(StringCodec.decode(""));
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        ListFilter.reportEvent(context, eventName, params);
    }

    public final void fillCategoryParams(Map<String, String> params, String category, String value, String label) {
        if (!TextUtils.isEmpty(category)) {
            params.put(StringCodec.decode(""), category);
        }

        if (!TextUtils.isEmpty(value)) {
            params.put(StringCodec.decode(""), value);
        }

        if (!TextUtils.isEmpty(label)) {
            params.put(StringCodec.decode(""), label);
        }
    }

}
