/*
 * A click action bound to one PunchRuleDialog: doClick passes the clicked view to the dialog's
 * viewClick, which decides what happens. The view binding given to the constructor is held but not
 * read here.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.view.dialog.PunchRuleDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.PunchRuleDialog_ViewBinding;

/**
 * Sends the bound click to the PunchRuleDialog's viewClick.
 */
public class PunchRuleCloseClickListener extends ViewClickAction {

    public final PunchRuleDialog_ViewBinding binding;
    public final PunchRuleDialog target;

    public PunchRuleCloseClickListener(PunchRuleDialog_ViewBinding binding, PunchRuleDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
