/*
 * Passes a click on a view of the punch page to the fragment's viewClick, which picks the action
 * from the view it receives.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.fragment.PunchFragment_ViewBinding;

public class PunchScratchCardClickListener extends ViewClickAction {

    public final PunchFragment_ViewBinding binding;
    public final PunchFragment fragment;

    /**
     * The binding is only stored, and each click reaches the fragment alone.
     */
    public PunchScratchCardClickListener(PunchFragment_ViewBinding binding, PunchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
