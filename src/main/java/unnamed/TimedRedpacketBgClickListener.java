/*
 * Forwards each click it gets to TimedRedpacketDialog.viewClick, which decides what the click
 * does.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.TimedRedpacketDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.TimedRedpacketDialog_ViewBinding;

/**
 * Sends a bg_iv click to the dialog's viewClick.
 */
public class TimedRedpacketBgClickListener extends ViewClickAction {
    public final TimedRedpacketDialog_ViewBinding binding;
    public final TimedRedpacketDialog dialog;

    /**
     * The binding is only stored; the dialog alone handles clicks.
     */
    public TimedRedpacketBgClickListener(TimedRedpacketDialog_ViewBinding binding, TimedRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on unchanged, so viewClick can tell which view fired.
        dialog.viewClick(v);
    }
}
