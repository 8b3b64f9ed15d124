package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * A right answer's coins are paid; after the double video the same amount is paid once more.
 */
public class AnswerTipCallback extends DataCallback<RewardResult> {

    public final DatiActivity activity;
    public final String taskId;

    public AnswerTipCallback(DatiActivity activity, String taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onSuccess(RewardResult result) {
        ApiClient.requestReward(activity, taskId, result.data.reward.amount, 2, "答题正确翻倍", new CorrectAnswerCallback(activity));
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
