package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.MixViewAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' ads by slot id (see CommonAdUnit): rewarded videos and interstitials are the SDK's
 * shared ad of each id; banner, native and feed slots are views put in a container. A listener
 * handed in replaces the slot's listener; without one the slot keeps the last one.
 */
public class AdHelper {
    // View ads loaded ahead by loadAd, taken by the next showAdInContainer of their slot.
    public static final Map<String, MixViewAd> sViewAds = new HashMap<>();

    public static void loadAd(Context context, String slotId) {
        loadAd(context, slotId, null);
    }

    public static void loadAd(Context context, String slotId, AdListener listener) {
        if (slotId.startsWith("rv_")) {
            RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideoAd(context, slotId);
            if (listener != null) {
                ad.setAdListener((RewardedVideoAdListener) listener);
            }
            if (!ad.isReady()) {
                ad.loadAd();
            }
        } else if (slotId.startsWith("int_")) {
            InterstitialAd ad = TorneRelAdLoader.getInterstitialAd(context, slotId);
            if (listener != null) {
                ad.setAdListener(listener);
            }
            if (!ad.isReady()) {
                ad.loadAd();
            }
        } else if (!sViewAds.containsKey(slotId)) {
            MixViewAd ad = new MixViewAd(context, slotId);
            ad.setAdListener(listener);
            sViewAds.put(slotId, ad);
            ad.loadAd();
        }
    }

    public static boolean isAdReady(String slotId) {
        if (slotId.startsWith("int_")) {
            return TorneRelAdLoader.isInterstitialReady(slotId);
        }
        return TorneRelAdLoader.isRewardedVideoReady(slotId);
    }

    public static boolean showAd(Context context, String slotId) {
        return showAd(context, slotId, null);
    }

    /**
     * Shows the slot's rewarded video or interstitial if it is ready; the callbacks follow on the
     * main thread. Returns false (and shows nothing) when it is not ready or no Activity is at hand.
     */
    public static boolean showAd(Context context, String slotId, AdListener listener) {
        Activity activity = activityOf(context);
        if (activity == null || !isAdReady(slotId)) {
            return false;
        }
        if (slotId.startsWith("int_")) {
            InterstitialAd ad = TorneRelAdLoader.getInterstitialAd(activity, slotId);
            if (listener != null) {
                ad.setAdListener(listener);
            }
            ad.show(activity);
        } else {
            RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideoAd(activity, slotId);
            if (listener != null) {
                ad.setAdListener((RewardedVideoAdListener) listener);
            }
            ad.show(activity);
        }
        return true;
    }

    /**
     * Puts the slot's banner, native or feed view in the container once it has loaded.
     */
    public static void showAdInContainer(Context context, String slotId, ViewGroup container) {
        MixViewAd ad = sViewAds.remove(slotId);
        if (ad == null) {
            ad = new MixViewAd(context, slotId);
        }
        ContainerListener listener = new ContainerListener(ad.mLoader, container);
        ad.setAdListener(listener);
        if (ad.isReady()) {
            listener.onAdLoaded();
        } else {
            ad.loadAd();
        }
    }

    public static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Places a loaded view ad (banner, native, feed, splash) in its container, then passes the
     * events on to the listener.
     */
    public static class ContainerListener implements AdListener {
        public final MixViewAdLoader loader;
        public final ViewGroup container;
        public AdListener listener;

        public ContainerListener(MixViewAdLoader loader, ViewGroup container) {
            this.loader = loader;
            this.container = container;
        }

        @Override
        public void onAdLoaded() {
            View view = loader.getAdView();
            if (view != null && container != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            if (listener != null) {
                listener.onAdFailedToLoad(adError);
            }
        }

        @Override
        public void onAdShown() {
            if (listener != null) {
                listener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
