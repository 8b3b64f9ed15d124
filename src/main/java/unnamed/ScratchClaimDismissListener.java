/*
 * Dismiss hook on the claim dialog that claims the award at most once.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * A claim dialog closed without either button still claims the win.
 */
public class ScratchClaimDismissListener implements DialogInterface.OnDismissListener {
    public final ScratchCardActivity activity;

    public ScratchClaimDismissListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is set before claiming, so a later dismiss, or a path that already set the
        // flag, does not claim again.
        if (!activity.awardSettled) {
            activity.awardSettled = true;
            ScratchCardActivity.claimAwardFor(activity);
        }
    }
}
