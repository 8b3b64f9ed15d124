/*
 * Runs the upgrade dialog's close countdown. Each message decrements the dialog's counter, shows
 * the new value in both time views and schedules the next tick; at zero both counts hide and both
 * close buttons appear.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;

/**
 * The dialog's close countdown: what 1 is a second; at 0 the close buttons replace the count.
 */
public class UpgradeCountdownHandler extends Handler {

    public final UpgradeDialog dialog;

    public UpgradeCountdownHandler(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 1 is a tick; other messages are ignored.
        if (msg.what != 1) {
            return;
        }
        // The value shown is read after the decrement. Starting from 3, the ticks show 2, then 1,
        // then the close buttons.
        UpgradeDialog.decrementCountdown(dialog);
        int left = UpgradeDialog.getCountdown(dialog);
        if (left > 0) {
            dialog.mTimeTv.setText(String.valueOf(left));
            dialog.mTimeTv2.setText(String.valueOf(left));
            // Each tick reschedules itself through the dialog's handler one second later, so the
            // loop ends only at zero.
            UpgradeDialog.getHandler(dialog).sendEmptyMessageDelayed(1, 1000);
        } else {
            dialog.mTimeTv.setVisibility(View.GONE);
            dialog.mTimeTv2.setVisibility(View.GONE);
            dialog.mClose.setVisibility(View.VISIBLE);
            dialog.mClose2.setVisibility(View.VISIBLE);
        }
    }
}
