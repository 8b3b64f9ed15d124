/*
 * A click action that hands every click it gets to the privacy dialog's viewClick, passing the
 * clicked view on so the dialog can act on it.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog_ViewBinding;

/**
 * Forwards a bound button click to the privacy dialog's handler.
 */
public class PrivacyAgreeClickListener extends ViewClickAction {

    public final PrivacyDialog_ViewBinding binding;
    public final PrivacyDialog dialog;

    public PrivacyAgreeClickListener(PrivacyDialog_ViewBinding binding, PrivacyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
