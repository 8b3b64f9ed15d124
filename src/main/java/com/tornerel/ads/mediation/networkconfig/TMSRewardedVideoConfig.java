/*
 * Holds the rewarded-video settings for the TMS network: caching the video before play, a maximum
 * play time, an exit listener, an app download listener and two interactive areas. A Builder
 * collects the values, and each setter rejects null or non-positive input with a log line. build()
 * wraps that builder, and every getter reads the builder's fields, filling gaps with the static
 * defaults. fromJson is the path from an ad-unit JSON object to a config.
 */
package com.tornerel.ads.mediation.networkconfig;

import android.app.Activity;

import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;
import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONObject;

public class TMSRewardedVideoConfig extends NetworkConfig {
    public static String TAG = "TMSRewardedVideoConfig";
    /**
     * The builder this config was built from, kept by reference rather than copied, so setting its
     * public fields after build() changes what the getters return.
     */
    public Builder mBuilder;

    private TMSRewardedVideoConfig(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Fallback in seconds (the setter logs values with an "s" suffix), used whenever no positive
     * max play time was stored.
     */
    public static int getDefaultMaxPlayTime() {
        return 30;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * The config an ad-unit config sets: cache_video_before_play, max_play_time, and exit_dialog
     * (true: the close button asks in the default exit dialog).
     */
    public static TMSRewardedVideoConfig fromJson(JSONObject json) {
        // cache_video_before_play defaults to true when absent, matching the Builder's own field
        // default.
        Builder builder = Builder().setCacheVideoBeforePlay(json.optBoolean("cache_video_before_play", true));
        // Only a present key reaches the setter, and the setter refuses values of 0 or below. A
        // non-number also reads as 0. Example: {"max_play_time": -5} leaves mMaxPlayTime at 0, so
        // getMaxPlayTime returns 30; {"max_play_time": 45} gives 45.
        if (json.has("max_play_time")) {
            builder.setMaxPlayTime(json.optInt("max_play_time"));
        }
        // A missing or false exit_dialog sets no listener, so getExitListener returns null.
        if (json.optBoolean("exit_dialog")) {
            builder.setExitListener(new TMSRewardedVideoExitListener() {
                @Override
                public boolean showExitDialog() {
                    return true;
                }

                @Override
                public boolean useDefaultDialog() {
                    return true;
                }

                // Left empty; this listener asks for the default dialog instead.
                @Override
                public void showCustomExitDialog(Activity activity, TMSAppStatus appStatus, TMSAppAction appAction) {
                }
            });
        }
        return builder.build();
    }

    /**
     * Same set as getDefaultInteractiveArea plus addRootLayout; that one area is the only
     * difference between the two defaults.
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
        // Non-positive means unset, since the setter never stores such a value. The field's
        // initial 0 therefore falls back to 30.
        return mBuilder.mMaxPlayTime > 0 ? mBuilder.mMaxPlayTime : getDefaultMaxPlayTime();
    }

    public TMSRewardedVideoExitListener getExitListener() {
        return mBuilder.mExitListener;
    }

    public TMSAppDownloadListener getAppDownloadListener() {
        return mBuilder.mAppDownloadListener;
    }

    public InteractiveArea getInteractiveArea() {
        // When unset, a new default area is built on every call.
        return mBuilder.mInteractiveArea != null ? mBuilder.mInteractiveArea : getDefaultInteractiveArea();
    }

    public InteractiveArea getFinishInteractiveArea() {
        return mBuilder.mFinishInteractiveArea != null
               ? mBuilder.mFinishInteractiveArea
               : getDefaultFinishInteractiveArea();
    }

    /**
     * The fields are public and read directly by the config's getters. mMaxPlayTime stays 0 until
     * a positive value is set.
     */
    public static class Builder {
        public TMSRewardedVideoExitListener mExitListener;
        public boolean mIsCacheVideoBeforePlay = true;
        public TMSAppDownloadListener mAppDownloadListener;
        public InteractiveArea mInteractiveArea;
        public InteractiveArea mFinishInteractiveArea;
        public int mMaxPlayTime;

        /**
         * Null is logged and ignored, so a previously set listener stays; the other object setters
         * follow the same rule.
         */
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
            // Zero or negative input is refused and logged, and the earlier value is kept.
            if (maxPlayTime > 0) {
                this.mMaxPlayTime = maxPlayTime;
                LogUtil.d(TAG, "setMaxPlayTime: " + maxPlayTime + "s");
            } else {
                LogUtil.e(TAG, "setMaxPlayTime Must > 0");
            }
            return this;
        }

        public TMSRewardedVideoConfig build() {
            // Passes this builder itself, so two configs built from one builder share and follow
            // the same fields.
            return new TMSRewardedVideoConfig(this);
        }
    }

}
