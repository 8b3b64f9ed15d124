/*
 * Calling show stores the view and listener in static fields and starts this activity, and
 * onCreate moves them into the new instance. It places the view centred on a black full-screen
 * frame with a "×" button that finishes the activity, then clears the static fields. onDestroy
 * then calls the listener's onClosed whenever this activity is destroyed, whether through the
 * button or otherwise. Because the hand-off goes through static fields, a second show before the
 * first activity is created replaces the first view and listener.
 */
package com.tornerel.ads.core.api.ad.mixfull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.ViewUtil;

/**
 * Shows a native or banner ad view full screen with a close button; the listener hears the close.
 */
public class MixFullAdActivity extends Activity {
    public static View sPendingView;
    public static ShowListener sPendingListener;
    public ShowListener mListener;

    public interface ShowListener {
        void onClosed();
    }

    /**
     * Native and banner views both go through the same show path.
     */
    public static void showNative(Context context, View view, ILineItem lineItem, boolean ready, ShowListener listener) {
        show(context, view, listener);
    }

    public static void showBanner(Context context, View view, ILineItem lineItem, boolean ready, ShowListener listener) {
        show(context, view, listener);
    }

    static void show(Context context, View view, ShowListener listener) {
        sPendingView = view;
        sPendingListener = listener;
        Intent intent = new Intent(context, MixFullAdActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied into the instance before the static is cleared below, so onDestroy can still
        // reach it.
        mListener = sPendingListener;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        if (sPendingView != null) {
            // A view can have only one parent, so it is taken off its current one before being
            // added to this frame.
            ViewUtil.removeFromParent(sPendingView);
            root.addView(sPendingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        // setTextSize(24) is in sp, while these paddings are raw pixels.
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // Clearing drops the static hold on the view and lets the next show start from fresh
        // values.
        sPendingView = null;
        sPendingListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            mListener.onClosed();
        }
    }
}
