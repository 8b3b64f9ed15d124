/*
 * When the coin animation ends, hides the activity's coin view and opens a CoinAnswerDialog that
 * cannot be cancelled. The dialog is wired to a CoinDialogCallback that holds both this listener
 * and the dialog. The start, cancel and repeat events do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinAnswerDialog;

public class CoinAnimatorListener implements Animator.AnimatorListener {

    public final CoinDatiActivity activity;

    public CoinAnimatorListener(CoinDatiActivity activity) {
        this .activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Reads the activity's mCoinAnim field directly, so that view must exist by the time the
        // animation ends.
        activity.mCoinAnim.setVisibility(View.GONE);
        CoinAnswerDialog coinDialog = new CoinAnswerDialog(activity, true);
        coinDialog.show();
        // The listener is set after show() and the dialog cannot be cancelled, so it closes only
        // through its own listener.
        coinDialog.setListener(new CoinDialogCallback(this, coinDialog));
        coinDialog.setCancelable(false);

    }


    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
