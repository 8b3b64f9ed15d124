/*
 * Relays a cancel click to WokenUpAppliedDialog.viewClick, passing the clicked view along
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.WokenUpAppliedDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.WokenUpAppliedDialog_ViewBinding;

/**
 * Sends the cancel click to the dialog's viewClick.
 */
public class WokenUpCancelClickListener extends ViewClickAction {
    public final WokenUpAppliedDialog_ViewBinding binding;
    public final WokenUpAppliedDialog dialog;

    public WokenUpCancelClickListener(WokenUpAppliedDialog_ViewBinding binding, WokenUpAppliedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // viewClick receives the very view that was clicked.
        dialog.viewClick(view);
    }
}
