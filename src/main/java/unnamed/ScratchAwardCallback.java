package unnamed;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;

/**
 * The win is paid: the card is marked claimed among the saved cards, the day's scratch count
 * goes up, and the double dialog opens for the paid task.
 */
public class ScratchAwardCallback extends DataCallback<TaskResult> {
    public final ScratchCardActivity activity;

    public ScratchAwardCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (activity.cardInfo != null) {
            ScratchCardData data = JsonUtils.fromJson(SpUtils.getString("sp_scratch_card_info",
                    activity.getString(R.string.card_json)), ScratchCardData.class);
            for (ScratchCardData.CardInfo card : data.cards) {
                if (card.id == activity.cardInfo.id) {
                    card.claimed = true;
                }
            }
            SpUtils.putString("sp_scratch_card_info", JsonUtils.toJson(data));
        }
        SpUtils.putInt("sp_scratch_card_times", SpUtils.getInt("sp_scratch_card_times", 0) + 1);
        activity.currCoinTv.setText(String.valueOf(CoinManager.getCoins()));
        ScratchCardActivity.showDoubleRewardDialogFor(activity, result.data.taskId);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }
}
