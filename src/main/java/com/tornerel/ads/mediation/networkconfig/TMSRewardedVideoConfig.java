package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Options for rewarded video; each getter falls back to a default when the builder left the value
 * unset.
 */
public class TMSRewardedVideoConfig extends NetworkConfig {
    public static String TAG = "TMSRewardedVideoConfig";
    public Builder mBuilder;

    private TMSRewardedVideoConfig(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Used whenever no positive max play time was set, so play time is never zero or negative.
     */
    public static int getDefaultMaxPlayTime() {
        return 30;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Same areas as the default interactive area, plus the root layout.
     */
    public static InteractiveArea getDefaultFinishInteractiveArea() {
        return InteractiveArea.Builder()
                .addTitle()
                .addSubTitle()
                .addBody()
                .addAdvertiser()
                .addCallToAction()
                .addIconLayout()
                .addMediaViewLayout()
                .addAdChoicesLayout()
                .addRatingBar()
                .addRatingTextView()
                .addPrice()
                .addStore()
                .addRootLayout()
                .build();
    }

    public static InteractiveArea getDefaultInteractiveArea() {
        return InteractiveArea.Builder()
                .addTitle()
                .addSubTitle()
                .addBody()
                .addAdvertiser()
                .addCallToAction()
                .addIconLayout()
                .addMediaViewLayout()
                .addAdChoicesLayout()
                .addRatingBar()
                .addRatingTextView()
                .addPrice()
                .addStore()
                .build();
    }

    public boolean isCacheVideoBeforePlay() {
        return mBuilder.mIsCacheVideoBeforePlay;
    }

    public int getMaxPlayTime() {
        // Zero (unset) and negative values both give the default, e.g. unset yields 30.
        return mBuilder.mMaxPlayTime > 0 ? mBuilder.mMaxPlayTime : getDefaultMaxPlayTime();
    }

    public TMSRewardedVideoExitListener getExitListener() {
        return mBuilder.mExitListener;
    }

    public TMSAppDownloadListener getAppDownloadListener() {
        return mBuilder.mAppDownloadListener;
    }

    public InteractiveArea getInteractiveArea() {
        // A null area gives a newly built default on each call.
        return mBuilder.mInteractiveArea != null ? mBuilder.mInteractiveArea : getDefaultInteractiveArea();
    }

    public InteractiveArea getFinishInteractiveArea() {
        return mBuilder.mFinishInteractiveArea != null
               ? mBuilder.mFinishInteractiveArea
               : getDefaultFinishInteractiveArea();
    }

    /**
     * Setters return this for chaining; a null or non-positive argument is logged and ignored, so
     * the earlier value is kept.
     */
    public static class Builder {
        public TMSRewardedVideoExitListener mExitListener;
        /**
         * Caching before play is on unless turned off.
         */
        public boolean mIsCacheVideoBeforePlay = true;
        public TMSAppDownloadListener mAppDownloadListener;
        public InteractiveArea mInteractiveArea;
        public InteractiveArea mFinishInteractiveArea;
        /**
         * Zero means unset; getMaxPlayTime then uses the default.
         */
        public int mMaxPlayTime;

        public Builder setExitListener(TMSRewardedVideoExitListener exitListener) {
            if (exitListener != null) {
                this.mExitListener = exitListener;
            } else {
                LogUtil.e(TAG, "setExitListener Can't Be Null");
            }
            return this;
        }

        public Builder setAppDownloadListener(TMSAppDownloadListener appDownloadListener) {
            if (appDownloadListener != null) {
                this.mAppDownloadListener = appDownloadListener;
            } else {
                LogUtil.e(TAG, "setAppDownloadListener Can't Be Null");
            }
            return this;
        }

        public Builder setCacheVideoBeforePlay(boolean isCacheVideoBeforePlay) {
            this.mIsCacheVideoBeforePlay = isCacheVideoBeforePlay;
            LogUtil.d(TAG, "setCacheVideoBeforePlay: " + isCacheVideoBeforePlay);
            return this;
        }

        public Builder setFinishInteractiveArea(InteractiveArea finishInteractiveArea) {
            if (finishInteractiveArea != null) {
                this.mFinishInteractiveArea = finishInteractiveArea;
                LogUtil.d(TAG, "setFinishInteractiveArea");
            } else {
                LogUtil.e(TAG, "setFinishInteractiveArea Can't Be Null");
            }
            return this;
        }

        public Builder setInteractiveArea(InteractiveArea interactiveArea) {
            if (interactiveArea != null) {
                this.mInteractiveArea = interactiveArea;
                LogUtil.d(TAG, "setInteractiveArea");
            } else {
                LogUtil.e(TAG, "setInteractiveArea Can't Be Null");
            }
            return this;
        }

        public Builder setMaxPlayTime(int maxPlayTime) {
            if (maxPlayTime > 0) {
                this.mMaxPlayTime = maxPlayTime;
                LogUtil.d(TAG, "setMaxPlayTime: " + maxPlayTime + "s");
            } else {
                LogUtil.e(TAG, "setMaxPlayTime Must > 0");
            }
            return this;
        }

        public TMSRewardedVideoConfig build() {
            // The config keeps this builder itself, so later changes to the builder show through
            // the config's getters.
            return new TMSRewardedVideoConfig(this);
        }
    }

}
