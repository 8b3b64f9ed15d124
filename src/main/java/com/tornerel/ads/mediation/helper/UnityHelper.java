/*
 * Sets up Unity Ads and fans its callbacks out to many listeners. init installs one monetization
 * listener and one banner listener in the Unity SDK, and each of their methods forwards to a
 * static callback method that loops over the matching registered list. Adapters attach and detach
 * through register and unregister instead of replacing the SDK listener. init takes effect once,
 * and only with a non-empty game id. The remaining helpers map Unity errors to AdError, read ids
 * from server extras, and pass the GDPR consent flag into Unity metadata.
 */
package com.tornerel.ads.mediation.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnityHelper {
    public static final String TAG = "UnityHelper";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_PLACEMENT_ID = "placement_id";
    /**
     * Set at the end of init under the class lock, so any later init call returns early.
     */
    public static boolean mHasInit;
    /**
     * The callback methods iterate these lists directly, so adding or removing a listener from
     * inside a callback on the same list throws ConcurrentModificationException.
     */
    public static ArrayList<IUnityMonetizationListener> sMonetizationListenerList = new ArrayList<IUnityMonetizationListener>();
    public static List<IUnityBannerListener> sBannerListenerList = new ArrayList<>();

    /**
     * Setup and argument errors (init failure, ad blocker, device id, sanity check, invalid
     * argument) become INVALID_REQUEST, and every other value becomes INTERNAL_ERROR. The enum
     * name is appended, e.g. AD_BLOCKER_DETECTED gives an invalid-request error carrying
     * AD_BLOCKER_DETECTED. A null error gives INTERNAL_ERROR with a fixed message.
     */
    public static AdError getAdError(UnityAds.UnityAdsError unityAdsError) {
        AdError adError;
        if (unityAdsError != null) {
            switch (unityAdsError) {
                case INITIALIZE_FAILED:
                case AD_BLOCKER_DETECTED:
                case DEVICE_ID_ERROR:
                case INIT_SANITY_CHECK_FAIL:
                case INVALID_ARGUMENT:
                    adError = AdError.INVALID_REQUEST();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(unityAdsError.name());
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("Unity AdError Is Null");
        }
        return adError;
    }

    /**
     * Returns the raw value, or null when the key is absent, and logs it either way.
     */
    public static String getGameId(Map<String, String> serverExtras) {
        String key = KEY_GAME_ID;
        String valueStr = serverExtras.get(key);
        LogUtil.d(TAG, key + ": " + valueStr);
        return valueStr;
    }

    /**
     * Same lookup as getGameId for placement_id, with no trimming or validation.
     */
    public static String getPlacementId(Map<String, String> serverExtras) {
        String key = KEY_PLACEMENT_ID;
        String valueStr = serverExtras.get(key);
        LogUtil.d(TAG, key + ": " + valueStr);
        return valueStr;
    }

    public static synchronized void init(Activity activity, String gameId) {
        // An empty game id returns without setting mHasInit, so a later call with a valid id still
        // initializes.
        if (mHasInit || TextUtils.isEmpty(gameId)) {
            return;
        }
        //UnityMonetization
        UnityMonetization.initialize(activity, gameId, new IUnityMonetizationListener() {
            @Override
            public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
                callbackPlacementContentReady(placementId, placementContent);
            }

            @Override
            public void onPlacementContentStateChange(String placementId, PlacementContent placementContent,
                                                      UnityMonetization.PlacementContentState previousState,
                                                      UnityMonetization.PlacementContentState newState) {
                callbackPlacementContentStateChange(placementId, placementContent, previousState, newState);
            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String errorMsg) {
                callbackUnityServicesError(unityServicesError, errorMsg);
            }
        });
        //UnityBanner
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerClick(String placementId) {
                callbackUnityBannerClick(placementId);
            }

            @Override
            public void onUnityBannerError(String placementId) {
                callbackUnityBannerError(placementId);
            }

            @Override
            public void onUnityBannerHide(String placementId) {
                callbackUnityBannerHide(placementId);
            }

            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                callbackUnityBannerLoaded(placementId, view);
            }

            @Override
            public void onUnityBannerShow(String placementId) {
                callbackUnityBannerShow(placementId);
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
                callbackUnityBannerUnloaded(placementId);
            }
        });
        // Set only after both SDK listeners are installed.
        mHasInit = true;
    }


    /**
     * Banner
     */
    public static void registerBannerListener(IUnityBannerListener l) {
        // Null is skipped here, while registerMonetizationListener adds any value. Both add
        // duplicates, so a listener registered twice receives each event twice.
        if (l != null) {
            sBannerListenerList.add(l);
        }
    }

    public static void unRegisterBannerListener(IUnityBannerListener l) {
        // List.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        sBannerListenerList.remove(l);
    }

    public static void callbackUnityBannerClick(String placementId) {
        // Listeners are called in registration order.
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerClick(placementId);
        }
    }

    public static void callbackUnityBannerError(String placementId) {
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerError(placementId);
        }
    }

    public static void callbackUnityBannerHide(String placementId) {
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerHide(placementId);
        }
    }

    public static void callbackUnityBannerLoaded(String placementId, View view) {
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerLoaded(placementId, view);
        }
    }

    public static void callbackUnityBannerShow(String placementId) {
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerShow(placementId);
        }
    }

    public static void callbackUnityBannerUnloaded(String placementId) {
        for (IUnityBannerListener l : sBannerListenerList) {
            l.onUnityBannerUnloaded(placementId);
        }
    }


    /**
     * IUnityMonetizationListener
     */
    public static void registerMonetizationListener(IUnityMonetizationListener listener) {
        sMonetizationListenerList.add(listener);
    }

    public static void unRegisterMonetizationListener(IUnityMonetizationListener listener) {
        // Removes the first matching entry only, like unRegisterBannerListener.
        sMonetizationListenerList.remove(listener);
    }

    public static void callbackPlacementContentReady(String placementId, PlacementContent placementContent) {
        for (IUnityMonetizationListener listener : sMonetizationListenerList) {
            listener.onPlacementContentReady(placementId, placementContent);
        }
    }

    public static void callbackPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState
            previousState, UnityMonetization.PlacementContentState newState) {
        for (IUnityMonetizationListener listener : sMonetizationListenerList) {
            listener.onPlacementContentStateChange(placementId, placementContent, previousState, newState);
        }
    }

    public static void callbackUnityServicesError(UnityServices.UnityServicesError unityServicesError, String errorMsg) {
        for (IUnityMonetizationListener listener : sMonetizationListenerList) {
            listener.onUnityServicesError(unityServicesError, errorMsg);
        }
    }

    public static void setGdprConsent(Context context) {
        try {
            MetaData metaData = new MetaData(context);
            // The consent flag is read from the TorneRelAds default instance on each call, so a
            // consent change reaches Unity only on a later call.
            metaData.set("gdpr.consent", TorneRelAds.getDefault().isGdprConsent());
            metaData.commit();
        } catch (Exception | Error e) {
            // Any Exception or Error from the metadata calls is printed and swallowed.
            e.printStackTrace();
        }
    }
}
