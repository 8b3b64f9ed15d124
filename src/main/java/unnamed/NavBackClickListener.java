/*
 * Click handler for the back control of the withdraw records screen that calls the activity's back
 * handler.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.WithdrawRecordsActivity;
import com.ixmerix.dati.money.billionaire.activity.WithdrawRecordsActivity_ViewBinding;

/**
 * Forwards the click to the activity's onNavBackClicked.
 */
public class NavBackClickListener extends ViewClickAction {

    public final WithdrawRecordsActivity_ViewBinding binding;
    public final WithdrawRecordsActivity activity;

    public NavBackClickListener(WithdrawRecordsActivity_ViewBinding binding, WithdrawRecordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same handler runs whichever view was clicked.
        activity.onNavBackClicked();
    }
}
