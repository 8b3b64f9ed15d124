/*
 * Click action that calls the withdraw-check activity's done action whichever view is passed in;
 * the view binding is kept alongside the activity.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity;
import com.ixmerix.dati.money.billionaire.activity.WithDrawCheckActivity_ViewBinding;

public class WithdrawDoneClickListener extends ViewClickAction {

    public final WithDrawCheckActivity_ViewBinding binding;
    public final WithDrawCheckActivity activity;

    public WithdrawDoneClickListener(WithDrawCheckActivity_ViewBinding viewBinding, WithDrawCheckActivity withdrawActivity) {
        this.binding = viewBinding;
        this.activity = withdrawActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onDoneAction();
    }
}
