/*
 * When the attached dialog is dismissed for any reason, calls PunchActivity.checkAllCardsDoneFor
 * with the activity this listener was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixmerix.dati.money.billionaire.activity.PunchActivity;

public class PunchDismissListener implements DialogInterface.OnDismissListener {

    public final PunchActivity activity;

    public PunchDismissListener(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PunchActivity.checkAllCardsDoneFor(activity);
    }
}
