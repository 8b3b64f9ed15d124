package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * Closes the sign-in award dialog; after its double video the sign-in double is requested.
 */
public class AwardCoinDismissCallback extends AwardCoinDarkDialog.AwardCoinListener {
    public final TaskFragment fragment;

    public AwardCoinDismissCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        fragment.requestSignDoubleTask();
    }
}
