/*
 * Forwards clicks on both of the not-enough dialog's buttons to TipsNotEnoughDialog.viewClick,
 * which tells cancel from ok by the view it is given.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.TipsNotEnoughDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.TipsNotEnoughDialog_ViewBinding;

/**
 * Forwards the not-enough dialog's button clicks (cancel and ok) to its viewClick.
 */
public class TipsNotEnoughOkClickListener extends ViewClickAction {

    public final TipsNotEnoughDialog_ViewBinding binding;
    public final TipsNotEnoughDialog target;

    /**
     * The binding is only stored; all decisions are left to the target dialog.
     */
    public TipsNotEnoughOkClickListener(TipsNotEnoughDialog_ViewBinding binding, TipsNotEnoughDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
