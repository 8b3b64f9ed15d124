package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.MixViewAd;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/**
 * The app's splash, exit interstitial and view ads (native and feed cards) over the ad SDK.
 */
public class AdManager {
    public static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads the splash of the slot; its view goes in the container once loaded, and the listener
     * gets the events after that.
     */
    public SplashAd loadAd(Activity activity, String slotId, ViewGroup container, AdListener listener) {
        SplashAd ad = new SplashAd(activity, slotId);
        AdHelper.ContainerListener containerListener = new AdHelper.ContainerListener(ad.mLoader, container);
        containerListener.listener = listener;
        ad.setAdListener(containerListener);
        ad.loadAd();
        return ad;
    }

    /**
     * Starts loading the slot's shared interstitial; the ExitAd hears its events.
     */
    public ExitAd loadInterstitial(Activity activity, String slotId) {
        ExitAd exitAd = new ExitAd(TorneRelAdLoader.getInterstitialAd(activity, slotId));
        AdHelper.loadAd(activity, slotId, exitAd);
        return exitAd;
    }

    public AdInstance loadAd(Activity activity, String slotId, AdConfig config) {
        return new AdInstance(activity, slotId, config);
    }

    public AdLoader load(Activity activity, String slotId, AdConfig config) {
        return new AdLoader(activity, slotId, config);
    }

    public AdRequest createRequest(Context context, String slotId, AdConfig config) {
        return new AdRequest(context, slotId, config);
    }

    public static class ExitAd implements AdListener {
        public final InterstitialAd ad;
        // The load failed or the ad was shown and closed: a new load is needed.
        public boolean over;

        public ExitAd(InterstitialAd ad) {
            this.ad = ad;
        }

        public boolean needsReload() {
            return over;
        }

        public boolean isReady() {
            return ad.isReady();
        }

        public boolean show(Activity activity) {
            if (!ad.isReady()) {
                return false;
            }
            ad.show(activity);
            return true;
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            over = true;
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
            over = true;
        }
    }

    /**
     * A view ad (native or feed) loading with the given settings. Its load events go to the load
     * listener, its shown/clicked/closed events to the show listener; show puts it in a container.
     */
    public static class AdInstance implements AdListener {
        public final MixViewAd ad;
        public LoadListener loadListener;
        public ShowListener showListener;

        public AdInstance(Context context, String slotId, AdConfig config) {
            ad = new MixViewAd(context, slotId);
            if (config != null) {
                ad.mLoader.setMuted(config.isMuted());
                ad.mLoader.setExpressAdSize(config.getExpressAdSize());
            }
            ad.setAdListener(this);
            ad.loadAd();
        }

        public void setListener(LoadListener listener) {
            loadListener = listener;
        }

        public void setListener(ShowListener listener) {
            showListener = listener;
        }

        public boolean isReady() {
            return ad.isReady();
        }

        /** Puts the loaded ad's view in the container; false if there is none. */
        public boolean show(ViewGroup container) {
            View view = ad.getAdView();
            if (view == null) {
                return false;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
            return true;
        }

        @Override
        public void onAdLoaded() {
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(adError);
            }
        }

        @Override
        public void onAdShown() {
            if (showListener != null) {
                showListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            if (showListener != null) {
                showListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (showListener != null) {
                showListener.onAdClosed();
            }
        }

        public interface LoadListener {
            void onAdLoaded();

            void onAdFailedToLoad(AdError adError);
        }

        public interface ShowListener {
            void onAdShown();

            void onAdClicked();

            void onAdClosed();
        }
    }

    /**
     * A view ad whose load result goes to a callback: true once loaded, false if the load failed.
     */
    public static class AdLoader extends AdInstance {
        public Callback callback;

        public AdLoader(Context context, String slotId, AdConfig config) {
            super(context, slotId, config);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (callback != null) {
                callback.onResult(true);
            }
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            super.onAdFailedToLoad(adError);
            if (callback != null) {
                callback.onResult(false);
            }
        }

        public interface Callback {
            void onResult(boolean success);
        }
    }

    /**
     * A view ad requested for a dialog; its listeners are those of AdInstance.
     */
    public static class AdRequest extends AdInstance {
        public AdRequest(Context context, String slotId, AdConfig config) {
            super(context, slotId, config);
        }
    }
}
