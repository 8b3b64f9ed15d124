package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * An answer-count or level task is paid: its stage moves on, so the next threshold applies.
 */
public class ExtraTaskCallback extends DataCallback<RewardResult> {

    public final DatiActivity activity;
    public final int taskType;

    public ExtraTaskCallback(DatiActivity activity, int taskType) {
        this.activity = activity;
        this.taskType = taskType;
    }

    @Override
    public void onSuccess(RewardResult result) {
        String key = taskType == activity.answerTaskType ? "dati_renwu_finish_num" : "upgrade_renwu_finish_num";
        SpHelper.putInt(key, SpHelper.getInt(key, 0) + 1);
        ToastUtil.show("恭喜获得" + result.data.reward.amount + "金币");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
