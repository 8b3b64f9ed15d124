/*
 * Touch handler for a NathMediaView. On every touch event it hides the cover view, and it starts
 * playback when a player exists. It returns true so the event counts as consumed, and down, move
 * and up events each repeat these steps.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.nath.ads.widget.NathMediaView;

public final class MediaViewTouchListener implements View.OnTouchListener {

    public final NathMediaView mediaView;

    public MediaViewTouchListener(NathMediaView mediaView){
        this.mediaView = mediaView;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NathMediaView.getCoverView(this.mediaView).setVisibility(View.GONE);
        if (NathMediaView.getPlayer(this.mediaView) != null) {
            this.mediaView.play();
        }

        return true;
    }
}
