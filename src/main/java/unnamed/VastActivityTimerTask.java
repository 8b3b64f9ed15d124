package unnamed;

import com.tornerel.ads.core.internal.creative.vast.VastActivity;

import java.util.TimerTask;

public class VastActivityTimerTask extends TimerTask {
    public final VastActivity activity;

    public VastActivityTimerTask(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check is skipped only when VastActivity.isClosing reports true; otherwise the timeout work
        // is posted to the UI thread.
        if (!VastActivity.isClosing(activity)) {
            activity.runOnUiThread(new VastTimeoutTask(this));
        }
    }
}
