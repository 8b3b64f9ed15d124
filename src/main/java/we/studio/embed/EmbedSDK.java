package we.studio.embed;

import android.app.Application;
import android.content.Context;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import java.util.List;
import java.util.Map;

import unnamed.AdsListener;
import unnamed.BuildFlags;
import unnamed.EventReporter;
import unnamed.ListFilter;
import unnamed.Logger;
import unnamed.LifecycleCallbacks;
import unnamed.Preferences;
import unnamed.UserProperties;
import unnamed.StringCodec;

/**
 * 埋点SDK接口类
 */
public class EmbedSDK {

    public static Context appContext;
    public static EmbedSDK instance;


    public static Context getContext() {
        return EmbedSDK.appContext;
    }

    /**
     * 创建单例
     */
    public static void createInstance() {
        synchronized (EmbedSDK.class) {
            if (instance == null)
                instance = new EmbedSDK();
        }
    }

    /**
     * 初始化配置全局参数
     */
    public static void initConfig() {
        BuildFlags.storedTime = (Long) Preferences.get(StringCodec.decode(""), 0L);
        BuildFlags.initTime = (Long) Preferences.get(StringCodec.decode(""), System.currentTimeMillis());
    }

    /**
     * 获取单例
     *
     * @return instance
     */
    public static EmbedSDK getInstance() {
        synchronized (EmbedSDK.class) {
            if (instance == null) {
                createInstance();
            }
        }
        return instance;
    }

    /**
     * UserProperty: 移除功能
     */
    public static void removeEventProperty(Context context, String key){
        if(!UserProperties.isInitialized()){
            UserProperties.init(context);
        }
        UserProperties.remove(key);
        Logger.info(StringCodec.decode("") + key);
    }

    public static void reportCustomEvent(Context context, String eventName, Map<String, String> properties){
        EventReporter.getInstance().reportCustomEvent(context, eventName, properties);
    }

    public static void reportLogInFailed(Context context, String eventName, String log_in_failed_reason) {
        EventReporter.getInstance().reportScreenState(context, eventName, log_in_failed_reason);
    }

    public static void reportLogInSuccess(Context context, String eventName) {
        EventReporter.getInstance().reportTypedItem(context, eventName);
    }

    public static void reportLogOutFailed(Context context, String eventName) {
        EventReporter.getInstance().reportLabelEvent(context, eventName);
    }

    public static void reportLogOutSuccess(Context context) {
        EventReporter.getInstance().reportCountOnly(context);
    }

    public static void reportPurchaseCancel(Context context, String eventName, String sta_iap_currency, String sta_iap_count) {
        EventReporter.getInstance().reportStepUpdate(context, eventName, sta_iap_currency, sta_iap_count);

    }

    public static void reportPurchaseFailed(Context context, String eventName, String purchase_failed_reason, String sta_iap_currency, String sta_iap_count) {
        EventReporter.getInstance().reportStepError(context, eventName, purchase_failed_reason, sta_iap_currency, sta_iap_count);
    }

    public static void reportPurchaseRequest(Context context, String eventName, String sta_iap_currency, String sta_iap_count) {
        EventReporter.getInstance().reportStepEvent(context, eventName, sta_iap_currency, sta_iap_count);

    }

    public static void reportPurchaseSuccess(Context context, String eventName, String sta_iap_currency, String sta_iap_count) {
        EventReporter.getInstance().reportStepComplete(context, eventName, sta_iap_currency, sta_iap_count);
    }

    public static void reportSignUpFailed(Context context, String eventName, String signup_failed_reason) {
        EventReporter.getInstance().reportItemState(context, eventName, signup_failed_reason);

    }

    public static void reportSignUpSuccess(Context context, String eventName) {
        EventReporter.getInstance().reportTypedEvent(context, eventName);
    }

    public static void reportSubCancel(Context context, String eventName, String subscribe_Type, String subid) {
        EventReporter.getInstance().reportFlowUpdate(context, eventName, subscribe_Type, subid);
    }

    public static void reportSubFailed(Context context, String eventName, String subscribe_fail_reason, String subtype, String subid) {
        EventReporter.getInstance().reportFlowError(context, eventName, subscribe_fail_reason, subtype, subid);
    }

    public static void reportSubRequest(Context context, String eventName, String requestType, String purchaseProductId) {
        EventReporter.getInstance().reportFlowEvent(context, eventName, requestType, purchaseProductId);
    }

    public static void reportSubSuccess(Context context, String eventName, String subscribe_type, String subid) {
        EventReporter.getInstance().reportFlowComplete(context, eventName, subscribe_type, subid);
    }

    public static void reportUserADReward(Context context, String eventName, String ad_reward_sucess, String AD_placementID, String AD_network) {
        EventReporter.getInstance().reportCategoryDetails(context, eventName, ad_reward_sucess, AD_placementID, AD_network);
    }
    /**
     * 设置黑名单
     *
     * @param names 黑名单列表
     */
    public static void setBlacklist(List<String> names) {
        ListFilter.addBlockedEvents(names);
    }

    /**
     * 设置事件白名单
     *
     * @param eventNames 事件名列表
     */
    public static void setWhitelist(List<String> eventNames) {
        ListFilter.addReportEvents(eventNames);
    }

    /**
     * 用户属性： 设置功能
     */
    public static void setEventProperty(Context context, String key, String value) {
        if (!UserProperties.isInitialized()) {
            UserProperties.init(context); //获取保存的属性值 内存
        }
        UserProperties.set(key, value);
        Logger.info(StringCodec.decode("")+ key + StringCodec.decode("") + value );
    }

    /**
     * 设置用户 AppId
     */
    public static void setUserAppId(Context context, String appId) {
        EventReporter.getInstance().sendToReceiver(context, appId);
        EventReporter.getInstance().logErrorMessage(appId);
        EventReporter.getInstance().logDebugMessage(appId);
    }

    /**
     * 设置用户属性
     */
    public static void setUserProperty(Context context, String key, String value){
        EventReporter.getInstance().forwardToSdk(context, key, value);
    }

    /**
     * sdk初始化入口
     */
    public void init(Context ctx) {
        Logger.info(StringCodec.decode(""));
        EmbedSDK.appContext = ctx;
        Preferences.init(ctx);
        initConfig(); //初始化配置全局参数
        //检查本地是否有记录，无则上报
        if (!Preferences.contains(StringCodec.decode(""))) {
            EventReporter.getInstance().reportStartup(ctx);
        }
        //注册全局 Activity 生命周期回调
        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        //向 TorneRel 广告追踪注册监听
        try {
            TorneRelAdsTracker.getInstance().registerListener(new AdsListener(this, ctx));
            Logger.info(StringCodec.decode(""));
        } catch (NullPointerException e) {
            Logger.logError(StringCodec.decode(""), e);
        }
    }

    /**
     * 配置：是否开启Appsflyer 渠道统计联动
     */
    public EmbedSDK enableAppsFlyer(boolean enable) {
        BuildFlags.appsFlyerEnabled = enable;
        return instance;
    }

    /**
     * 是否开启黑名单事件过滤
     */
    public EmbedSDK enableBlackList(boolean enable) {
        BuildFlags.blackListEnabled = enable;
        return instance;
    }

    /**
     * 是否打开调试模式
     */
    public EmbedSDK enableDebugMode(boolean enable) {
        BuildFlags.debugMode = enable;
        return instance;
    }

    /**
     * 是否开启事件过期检查
     */
    public EmbedSDK enableEventExpired(boolean enable) {
        BuildFlags.eventExpiredEnabled = enable;
        return instance;
    }

    /**
     * 是否开启Facebook 渠道统计联动
     */
    public EmbedSDK enableFacebook(boolean enable) {
        BuildFlags.facebookEnabled = enable;
        return instance;
    }

    /**
     * 是否开启FireBase 渠道统计联动
     */
    public EmbedSDK enableFireBase(boolean enable) {
         BuildFlags.fireBaseEnabled = enable;
        return instance;
    }

    /**
     * 是否开启GoogleEvent 渠道统计联动
     */
    public EmbedSDK enableGoEvent(boolean enable) {
        BuildFlags.goEventEnabled = enable;
        return instance;
    }

    /**
     * 是否开启友盟统计
     */
    public EmbedSDK enableUmeng(boolean enable) {
        BuildFlags.umengEnabled = enable;
        return instance;
    }

    /**
     * 是否开启事件白名单
     */
    public EmbedSDK enableWhiteList(boolean enable) {
        BuildFlags.whiteListEnabled = enable;
        return instance;
    }

    /**
     * 设置 事件过期检查的URL
     */
    public EmbedSDK setEventExpiredConfigUrl(String url) {
        BuildFlags.eventExpiredConfigUrl = url;
        return instance;
    }

    /**
     * 事件过期时间间隔
     */
    public EmbedSDK setExpiredTimeUnit(long delay) {
        BuildFlags.expiredTimeUnit = delay;
        return this;
    }

    /**
     * 远程配置刷新间隔
     */
    public EmbedSDK setRefreshConfigTimeUnit(long delay) {
        BuildFlags.refreshConfigTimeUnit = delay;
        return this;
    }
}
