/*
 * A click action tied to one PunchActivity and its view binding: doClick hands the clicked view
 * straight to the activity, which decides what the click means. The binding is kept but not read
 * here.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.PunchActivity;
import com.ixmerix.dati.money.billionaire.activity.PunchActivity_ViewBinding;

/**
 * Sends the bound click to the PunchActivity's viewClick.
 */
public class PunchBackClickListener extends ViewClickAction {

    public final PunchActivity_ViewBinding binding;
    public final PunchActivity target;

    public PunchBackClickListener(PunchActivity_ViewBinding binding, PunchActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
