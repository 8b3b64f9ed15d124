/*
 * Maps a position code to a label and a Gravity, treating any value other than TOP or CENTER as
 * BOTTOM. For example, 7 gives "Bottom" and BOTTOM|CENTER_HORIZONTAL.
 */
package com.tornerel.ads.core.api.ad;

import android.view.Gravity;

/**
 * Where a Unity-managed ad view sits on the screen.
 */
public class UnityAdPosition {
    public static final int TOP = 0, BOTTOM = 1, CENTER = 2;

    public static String getDesc(int position) {
        return position == TOP ? "Top" : position == CENTER ? "Center" : "Bottom";
    }

    public static int getGravity(int position) {
        return position == TOP ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                : position == CENTER ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
