package unnamed;

import android.media.MediaPlayer;

import com.tornerel.ads.core.internal.creative.vast.VastActivity;

/**
 * Receives MediaPlayer info events for a VastActivity and reports each one as unhandled by
 * returning false, taking no other action.
 */
public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VastActivity activity;

    public VideoInfoListener(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int info, int extra) {
        return false;
    }
}
