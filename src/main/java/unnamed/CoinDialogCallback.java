/*
 * Forwards the dialog's two choices to static helpers of the coin quiz activity, using the owner's
 * activity and a fresh random UUID string on each call; onClaim goes through showCorrectDialogFor
 * and onVideo through showAnswerDialogFor.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinAnswerDialog;

import java.util.UUID;

/**
 * The right answer's dialog: its coins are claimed, or claimed twice after its video.
 */
public class CoinDialogCallback implements CoinAnswerDialog.CoinAnswerListener {

    public final CoinAnimatorListener owner;
    public final CoinAnswerDialog dialog;

    public CoinDialogCallback(CoinAnimatorListener owner, CoinAnswerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClaim(int coin) {
        // Neither handler dismisses the dialog itself; it is passed on to the activity's helper.
        CoinDatiActivity.showCorrectDialogFor(owner.activity, coin, UUID.randomUUID().toString(), dialog);
    }

    @Override
    public void onVideo(int coin) {
        CoinDatiActivity.showAnswerDialogFor(owner.activity, coin, UUID.randomUUID().toString(), dialog);
    }
}
