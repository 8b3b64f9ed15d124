package unnamed;

import android.animation.Animator;
import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CorrectDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;

import java.util.UUID;

/**
 * After a right answer's coin animation: both streaks grow, then the timed question's result or
 * the reward dialog. The reward dialog pays the coins (twice after its video) and then adds the
 * experience: 10 a right answer, 20 during the boost.
 */
public class CoinAnimListener implements Animator.AnimatorListener, CorrectDialog.CorrectDialogListener {

    public final DatiActivity activity;
    public CorrectDialog dialog;

    public CoinAnimListener(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The activity adds this listener again on every right answer.
        activity.mCoinAnim.removeAnimatorListener(this);
        activity.mCoinAnim.setVisibility(View.GONE);
        SpHelper.putInt("corrent_num_jingyan", SpHelper.getInt("corrent_num_jingyan", 0) + 1);
        SpHelper.putInt("corrent_num_jinbi", SpHelper.getInt("corrent_num_jinbi", 0) + 1);
        if (activity.timedMode) {
            XianshiAnswerDialog xianshiAnswerDialog = new XianshiAnswerDialog(activity, true);
            xianshiAnswerDialog.show();
            xianshiAnswerDialog.setCallback(new XianshiAnswerCallback(activity, xianshiAnswerDialog));
            xianshiAnswerDialog.setCancelable(false);
            return;
        }
        dialog = new CorrectDialog(activity, 10, activity.expDoubling);
        dialog.setListener(this);
        dialog.show();
        dialog.setCancelable(false);
    }

    @Override
    public void onContinue(int exp, int coins) {
        dialog.dismiss();
        activity.showCorrectDialog(coins, UUID.randomUUID().toString());
        activity.checkLevelUp(exp, SpHelper.getInt("level", 1));
    }

    @Override
    public void onDismiss(int exp, int coins) {
        dialog.dismiss();
        activity.showCorrectAnswer(coins, UUID.randomUUID().toString());
        activity.checkLevelUp(exp, SpHelper.getInt("level", 1));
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
