package com.tornerel.ads.core.api.ad.interaction;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Makes the given views of an ad report clicks to one listener.
 */
public class InteractionChecker {
    public final Activity mActivity;

    public InteractionChecker(Activity activity) {
        mActivity = activity;
    }

    public void checkClick(List<View> views, View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
