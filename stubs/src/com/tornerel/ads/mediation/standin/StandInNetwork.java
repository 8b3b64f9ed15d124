// Stand-in for an ad network serving banner, native, feed and splash ads (the app's config names
// none that could be had): a line item with a placement id fills at once, one without has no ad.
// An ad is a plain placeholder view, a title and a button, that reports shown when it is put on
// screen, clicked on its button and closed when it is taken off. A splash's button skips it, a
// click on its title counts as the click, and it closes by itself after SPLASH_MILLIS. Every
// callback is posted to the main thread.
package com.tornerel.ads.mediation.standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

public class StandInNetwork {
    public static final long SPLASH_MILLIS = 5000;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void load(ILineItem lineItem, final AdListener listener) {
        final String pid = lineItem.getServerExtras().get("placement_id");
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(pid)) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("no ad for placement " + pid));
                }
            }
        });
    }

    public static View adView(Context context, String title, boolean splash, AdListener listener) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        Button button = new Button(context);
        button.setText(splash ? "Skip" : "Open");
        view.addView(titleView);
        view.addView(button);
        Events events = new Events(listener, splash);
        (splash ? titleView : button).setOnClickListener(events);
        if (splash) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    events.close();
                }
            });
        }
        view.addOnAttachStateChangeListener(events);
        return view;
    }

    /**
     * The ad view inside the app's layout when one is given (its root must be a ViewGroup).
     */
    public static View inLayout(Context context, NativeAdLayout layout, View adView) {
        if (layout == null) {
            return adView;
        }
        if (layout.getRootView() == null) {
            layout.inflate(context);
        }
        View root = layout.getRootView();
        if (!(root instanceof ViewGroup)) {
            return adView;
        }
        ((ViewGroup) root).addView(adView);
        return root;
    }

    static class Events implements View.OnClickListener, View.OnAttachStateChangeListener, Runnable {
        final AdListener listener;
        final boolean splash;
        boolean shown, closed;

        Events(AdListener listener, boolean splash) {
            this.listener = listener;
            this.splash = splash;
        }

        @Override
        public void onClick(View v) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClicked();
                }
            });
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (!shown) {
                shown = true;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShown();
                    }
                });
                if (splash) {
                    HANDLER.postDelayed(this, SPLASH_MILLIS);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            close();
        }

        @Override
        public void run() {
            close();
        }

        void close() {
            HANDLER.removeCallbacks(this);
            if (shown && !closed) {
                closed = true;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClosed();
                    }
                });
            }
        }
    }
}
