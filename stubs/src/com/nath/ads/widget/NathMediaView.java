// Stand-in for the Nath ad SDK (com.nath.ads), which no registry serves: an ad's video view, a
// cover over the player until it plays.
package com.nath.ads.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

public class NathMediaView extends FrameLayout {
    public final View coverView;
    public MediaPlayer player;

    public NathMediaView(Context context) {
        super(context);
        coverView = new View(context);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static View getCoverView(NathMediaView view) {
        return view.coverView;
    }

    public static MediaPlayer getPlayer(NathMediaView view) {
        return view.player;
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }
}
