package com.tornerel.ads.core.internal.creative.vast;

import android.app.Activity;

import unnamed.VastVideoConfig;

/**
 * The full-screen player of a VAST video ad, showing its {@link VastVideoConfig}.
 */
public class VastActivity extends Activity {
    public VastVideoConfig vastVideoConfig;

    /** Whether the player is already closing, so its timeout has nothing left to do. */
    public static boolean isClosing(VastActivity activity) {
        return activity.isFinishing();
    }

    public static VastVideoConfig getVastVideoConfig(VastActivity activity) {
        return activity.vastVideoConfig;
    }
}
