/*
 * Wires the idiom screen's back button, bound by the view binding, to the activity: doClick
 * ignores the view and calls onViewClicked with no arguments.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity_ViewBinding;

/**
 * Sends an iv_back click to the idiom screen's onViewClicked(), which leaves it.
 */
public class GuessIdiomBackClickListener extends ViewClickAction {
    /**
     * Kept with the activity; doClick does not read it.
     */
    public final GuessIdiomActivity_ViewBinding binding;
    public final GuessIdiomActivity activity;

    public GuessIdiomBackClickListener(GuessIdiomActivity_ViewBinding binding, GuessIdiomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
