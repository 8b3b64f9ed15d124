/*
 * Bound click handler that hands the clicked view to MakeUpDialog.viewClick, where the dialog
 * tells its buttons apart. The binding field is stored but never read.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.MakeUpDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.MakeUpDialog_ViewBinding;

/**
 * Sends the bound click to the MakeUpDialog's viewClick.
 */
public class MakeUpCloseClickListener extends ViewClickAction {

    public final MakeUpDialog_ViewBinding binding;
    public final MakeUpDialog target;

    public MakeUpCloseClickListener(MakeUpDialog_ViewBinding binding, MakeUpDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
