/*
 * A click action for the withdraw check page: every click calls the activity's
 * onWithDrawRecordAction, whichever view was clicked. The binding is stored but not read.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;
import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity_ViewBinding;

/**
 * Forwards the click to the activity's onWithDrawRecordAction.
 */
public class RecordClickListener extends ViewClickAction {

    public final WithDrawCheckActivity_ViewBinding binding;
    public final WithDrawCheckActivity activity;

    public RecordClickListener(WithDrawCheckActivity_ViewBinding binding, WithDrawCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not passed on.
        activity.onWithDrawRecordAction();
    }
}
