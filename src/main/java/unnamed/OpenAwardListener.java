package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The challenge award is paid: one more early-rise day is counted, the coins are shown with the
 * time the user got up, and the screen reloads.
 */
public class OpenAwardListener extends DataCallback<AwardResult> {
    public final WokenUpChallengeActivity activity;
    public final String time;

    public OpenAwardListener(WokenUpChallengeActivity activity, String time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void onSuccess(AwardResult result) {
        SpHelper.putLong("sp_total_woken_up_count", SpHelper.getLong("sp_total_woken_up_count", 0L) + 1);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setCoinText("恭喜获得+%d金币", result.data.amount);
        dialog.setSubtitle(time + " 早起挑战成功");
        dialog.show(activity);
        activity.initView();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
