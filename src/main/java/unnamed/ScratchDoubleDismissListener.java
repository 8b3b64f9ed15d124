package unnamed;

import android.content.DialogInterface;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * The double dialog closed without its video: the card is done, the screen closes.
 */
public class ScratchDoubleDismissListener implements DialogInterface.OnDismissListener {
    public final ScratchCardActivity activity;

    public ScratchDoubleDismissListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.rewardShown) {
            activity.finish();
        }
    }
}
