package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiDialog;

/**
 * The timed question's offer. Either way the coin streak starts again; taken, a question of set 6
 * comes next, against the clock.
 */
public class XianshiCallback implements XianshiDialog.XianshiListener {

    public final DatiActivity activity;
    public final XianshiDialog dialog;

    public XianshiCallback(DatiActivity activity, XianshiDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.dismiss();
        SpHelper.putInt("corrent_num_jinbi", 0);
        activity.questions.add(activity.questionIndex + 1, activity.specialQuestions.remove(0));
        activity.timedMode = true;
        activity.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        SpHelper.putInt("corrent_num_jinbi", 0);
        activity.mHandler.sendEmptyMessage(0);
    }
}
