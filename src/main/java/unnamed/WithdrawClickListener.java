/*
 * Click action built with the withdraw screen's view binding and activity; doClick forwards each
 * clicked view unchanged to the activity's onViewClicked.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.WithdrawActivity;
import com.ixmerix.dati.money.billionaire.activity.WithdrawActivity_ViewBinding;

public class WithdrawClickListener extends ViewClickAction {

    public final WithdrawActivity_ViewBinding binding;
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
