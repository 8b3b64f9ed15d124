/*
 * Base for rewarded video adapters. It supplies a lazily created listener wrapper around the
 * adapter and treats show with an Activity as a plain show.
 */
package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import unnamed.RewardedVideoAdListenerWrapper;
import unnamed.RewardedVideoAdapter;

/**
 * Base of the rewarded video adapters. The network side reports to {@link #getAdListener()}.
 */
public abstract class CustomRewardedVideo extends RewardedVideoAdapter {
    /**
     * Null until the first getAdListener call, then reused, so later callers report through the
     * same wrapper.
     */
    public RewardedVideoAdListener mRewardedVideoAdListener;

    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public RewardedVideoAdListener getAdListener() {
        if (mRewardedVideoAdListener == null) {
            mRewardedVideoAdListener = new RewardedVideoAdListenerWrapper(this);
        }
        return mRewardedVideoAdListener;
    }

    @Override
    public void show(@Nullable Activity activity) {
        show();
    }
}
