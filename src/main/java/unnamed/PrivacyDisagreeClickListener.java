/*
 * Adds nothing to its parent: a click still goes to the dialog's viewClick with the clicked view.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog_ViewBinding;

/**
 * The same forwarder, bound to the disagree button.
 */
public class PrivacyDisagreeClickListener extends PrivacyAgreeClickListener {

    public PrivacyDisagreeClickListener(PrivacyDialog_ViewBinding binding, PrivacyDialog dialog) {
        super(binding, dialog);
    }
}
