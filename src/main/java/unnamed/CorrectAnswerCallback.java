package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * A right answer's coins are paid; the answer-count task is checked.
 */
public class CorrectAnswerCallback extends DataCallback<RewardResult> {

    public final DatiActivity activity;

    public CorrectAnswerCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardResult result) {
        activity.checkDatiFinish();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
