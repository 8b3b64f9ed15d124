/*
 * Forwards each click to the dialog's viewClick. The binding is stored but never read in doClick.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.BoxAwardCoinDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.BoxAwardCoinDialog_ViewBinding;

public class BoxDialogClickListener extends ViewClickAction{
    public final BoxAwardCoinDialog_ViewBinding binding;
    public final BoxAwardCoinDialog dialog;

    public BoxDialogClickListener(BoxAwardCoinDialog_ViewBinding binding, BoxAwardCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
