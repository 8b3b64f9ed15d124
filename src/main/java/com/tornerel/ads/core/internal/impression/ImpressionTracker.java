/*
 * Reports a view's first on-screen draw to a listener, once per track call, by hooking the view's
 * pre-draw pass.
 */
package com.tornerel.ads.core.internal.impression;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener, once, when a view is first drawn on screen.
 */
public class ImpressionTracker {
    public final Context mContext;
    public boolean mIsInnerAdapter;

    public interface Listener {
        void onImpression();
    }

    public ImpressionTracker(Context context) {
        mContext = context;
    }

    public void setIsInnerAdapter(boolean isInnerAdapter) {
        mIsInnerAdapter = isInnerAdapter;
    }

    /**
     * A null view returns without ever calling the listener.
     */
    public void track(final View view, final Listener listener) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // isShown needs the view and all its ancestors visible, and getGlobalVisibleRect
                // needs some part of it on screen; until both hold, each later frame checks again.
                if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    // Removed before notifying, so one track call fires the listener at most once.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    listener.onImpression();
                }
                // Returning true lets every frame draw, whether or not it counted.
                return true;
            }
        });
    }
}
