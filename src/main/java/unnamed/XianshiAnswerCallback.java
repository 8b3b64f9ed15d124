package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;

/**
 * The timed question's result. Right: its coins are paid (twice after the video). Wrong: after the
 * video the same question comes again, else timed mode ends.
 */
public class XianshiAnswerCallback implements XianshiAnswerDialog.XianshiAnswerListener {

    public final DatiActivity activity;
    public final XianshiAnswerDialog dialog;

    public XianshiAnswerCallback(DatiActivity activity, XianshiAnswerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void close() {
        dialog.dismiss();
        activity.timedMode = false;
        activity.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void retry() {
        dialog.dismiss();
        activity.questionIndex--;
        activity.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onCoinsCollected(int coinAmount) {
        DatiActivity.collectCoins(activity, coinAmount, "xianshi_task_new", dialog);
    }

    @Override
    public void onCoinsDoubled(int coinAmount) {
        DatiActivity.doubleCoins(activity, coinAmount, "xianshi_task_new", dialog);
    }
}
