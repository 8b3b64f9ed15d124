package unnamed;

import android.content.DialogInterface;

/**
 * Holds the listener a dialog's buttons report to.
 */
public class DialogHelper {
    public ClickListener clickListener;

    /** Told when a dialog button is clicked. */
    public interface ClickListener {
        void onDialogClick(DialogInterface dialog);
    }
}
