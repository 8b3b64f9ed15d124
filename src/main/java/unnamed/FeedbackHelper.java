/*
 * Static entry point of a feedback SDK. preInit registers it and, while enabled, initSdk stores
 * app key, secret and device id in FeedbackContext under a lock and starts the tracker. openView
 * then reloads the locally stored config: when it is present it is applied and the page opens at
 * once, otherwise the config is requested from the network. openFeedbackView, openFeedback and
 * openView check the shared enabled flag first and only log an error when it is false.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FeedbackHelper {
   public static Activity currentActivity;
   /**
    * Reset to null by clearWindvane at the start of every openView.
    */
   public static com.alibaba.sdk.android.feedback.windvane.d webViewHolder;
   public static FeedbackConfig feedbackConfig;
   /**
    * Guards initSdk, so two concurrent inits cannot interleave their writes to FeedbackContext.
    */
   public static Object lock = new Object();
   public static FeedbackLogger feedbackLogger = new FeedbackLogger();
   public static JSONObject extraInfo = new JSONObject();
   public static Callable initCallback = null;
   public static int bizType = 1;
   /**
    * Volatile so a change made during init is seen by threads that later open a view. It starts
    * true; init leaves it so (a release build, which is not debuggable, keeps the SDK working).
    */
   public static volatile Boolean enabled = true;
   /**
    * Filled from the local store on each openView and returned by getConfig; null before the first
    * open.
    */
   public static String cachedConfig;

   /**
    * Returns the value it was given; passing null makes later if (enabled) checks throw
    * NullPointerException on unboxing.
    */
   public static Boolean setEnabled(Boolean on) {
      enabled = on;
      return on;
   }

   public static void setDebug(boolean on) {
      FeedbackSdkLog.setDebug(on);
      AmsTracker.setDebug(on);
   }

   public static void setUserId(String userId) {
      // Null or empty ids are ignored, so any id set earlier stays in place.
      if (userId != null && userId.length() > 0) {
         FeedbackContext.setUserId(userId);
      }
   }

   public static String getConfig() {
      return cachedConfig;
   }

   public static void preInit(Application application, String appKey, String appSecret) {
      // Registration runs every time, even when enabled is false and init is skipped.
      SdkRegistry.getInstance(application).register("feedback", "3.3.0", 10, 5, new FeedbackSdkCallback());
      if (enabled) {
         FeedbackSdkLog.info("FeedbackAPI", "isEnabled is true, so execute init function!");
         initSdk(application, appKey, appSecret);
      }

   }

   /**
    * Goes straight to the network request, without the local config check that openView makes.
    */
   public static void openFeedbackView(Callable onSuccess, Callable onFailure) {
      if (!enabled) {
         FeedbackSdkLog.error("FeedbackAPI", "Feedback init failed,can not work for now!");
      } else {
         new FeedbackRequest().requestConfig(onSuccess, onFailure);
      }
   }

   public static void logEvent(String appKey, String appSecret, Application application, int bizType) {
      UtTrackerWrapper.initTracker(appKey, appSecret, application);
   }

   public static void openDefaultFeedback() {
      // With no callbacks; the local path of openView checks onSuccess for null before calling it.
      openView(null, null);
   }

   public static void clearActivity() {
      if (currentActivity != null) {
         currentActivity = null;
      }

   }

   public static void clearWindvane() {
      if (webViewHolder != null) {
         webViewHolder = null;
      }

   }

   /** The feedback session reported last (null before the first). */
   public static SessionState savedState() {
      return StateReporter.reported;
   }

   public static FeedbackConfig getFeedbackConfig() {
      return feedbackConfig;
   }

   /**
    * Requests the unread count for the listener and commits the biz_call_unread_count event.
    */
   public static void openFeedback(UnreadCountListener listener) {
      if (!enabled) {
         FeedbackSdkLog.error("FeedbackAPI", "Feedback init failed,can not work for now!");
      } else {
         (new FeedbackRequest()).requestUnreadCount(listener);
         UtTrackerWrapper.commitEvent("biz_call_unread_count");
      }
   }

   public static void initSdk(Application application, String appKey, String appSecret) {
      synchronized(lock) {
         // Keys are trimmed first, so a key of only spaces, such as "  ", becomes empty and fails
         // the check below.
         appKey = appKey != null ? appKey.trim() : null;
         appSecret = appSecret != null ? appSecret.trim() : null;
         if (application != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            // A debuggable build logs the SDK's information.
            setDebug(UtTrackerWrapper.isDebuggable(application));
            logEvent(appKey, appSecret, application, bizType);
            String deviceId = DeviceUtil.getDeviceId(application);
            // With no device id, FeedbackContext is left untouched, but debug and the tracker
            // were already set above.
            if (TextUtils.isEmpty(deviceId)) {
               FeedbackSdkLog.error("FeedbackAPI", "deviceID is null, fail to init");
            } else {
               FeedbackSdkLog.info("FeedbackAPI", "init appkey:" + appKey);
               FeedbackContext.setContext(application.getApplicationContext());
               FeedbackContext.setAppKey(appKey);
               FeedbackContext.setAppSecret(appSecret);
               FeedbackContext.setDeviceId(deviceId);
               FeedbackContext.setSdkVersion("3.3.0");
               FeedbackContext.setEnvironment("0");
               sendVersionEvent(application);
               AppInfo.targetSdkVersion = application.getApplicationInfo().targetSdkVersion;
            }
         } else {
            FeedbackSdkLog.error("FeedbackAPI", "context or appkey or appSecret is null, fail to init");
         }

      }
   }

   /**
    * Commits an active event, then reports SDK version 3.3.0 through AmsTracker with the
    * application context.
    */
   public static void sendVersionEvent(Context context) {
      UtTrackerWrapper.commitActiveEvent();
      Map<String, Object> map = new HashMap<>();
      map.put(AmsTracker.ExtInfoKey.AMS_EXTINFO_KEY_VERSION.toString(), "3.3.0");
      AmsTracker.report(context.getApplicationContext(), AmsTracker.Sdk.AMS_FEEDBACK, map);
   }

   public static void openView(Callable onSuccess, Callable onFailure) {
      if (!enabled) {
         FeedbackSdkLog.error("FeedbackAPI", "Feedback init failed,can not work for now!");
      } else {
         UtTrackerWrapper.commitEvent("biz_open_view");
         // Drops the held web view reference before each open.
         clearWindvane();
         // The local config is reloaded on every open. A non-empty value is applied, the page
         // opens and its callback runs; only with none is the config asked of the network.
         cachedConfig = LocalConfigStore.load();
         // The timing event is tagged "local" or "network" by the same emptiness test that picks
         // the branch below, so the tag always matches the path taken.
         UtTrackerWrapper.commitEventBegin("perf_open_view", TextUtils.isEmpty(cachedConfig) ? "network" : "local");
         if (!TextUtils.isEmpty(cachedConfig)) {
            FeedbackSdkLog.info("FeedbackAPI", "use local config:" + cachedConfig);
            LocalConfigStore.apply(cachedConfig);
            FeedbackPage.prepare(FeedbackContext.getPageUrl(), FeedbackContext.getPageParams());
            FeedbackPage.open(FeedbackContext.context);
            if (onSuccess != null) {
               // Exceptions from the callback are swallowed.
               try {
                  onSuccess.call();
               } catch (Exception e) {
               }
            }
            // Returning here keeps the network request from also running.
            return;
         }
         FeedbackSdkLog.info("FeedbackAPI", "config is empty,get it from network");
         // On the network path the callbacks are wrapped in SafeCallable and FailureCallable
         // before being passed on.
         openFeedbackView(new SafeCallable(onSuccess), new FailureCallable(onFailure));

      }
   }
}
