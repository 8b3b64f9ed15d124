/*
 * Handles the server's answer to claiming one box. On success it updates the turntable dialog and
 * then shows an award dialog on the same host activity, whose video button carries the returned
 * task id into BoxAwardDoubleListener. On error it only shows a toast with the server's message.
 */
package unnamed;

import android.app.Activity;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * A box's coins are paid: the box goes, one chance is used, and the award dialog offers to double
 * the coins after a video (BoxAwardDoubleListener).
 */
public class BoxAwardCallback extends DataCallback<AwardResult> {

    public final DailyTurntableBoxCoinDialog dialog;
    public final int index;
    public final int coin;

    public BoxAwardCallback(DailyTurntableBoxCoinDialog dialog, int index, int coin) {
        this.dialog = dialog;
        this.index = index;
        this.coin = coin;
    }

    @Override
    public void onSuccess(AwardResult result) {
        // Both turntable updates run before the award dialog appears, so the box is gone and the
        // chance used whether or not the user later doubles.
        DailyTurntableBoxCoinDialog.callHideBox(dialog, index);
        DailyTurntableBoxCoinDialog.callDecrementBoxes(dialog);
        Activity host = DailyTurntableBoxCoinDialog.getHostActivity(dialog);
        AwardCoinDarkDialog award = new AwardCoinDarkDialog(host);
        award.setCoinText("恭喜获得+%d金币", coin);
        award.setVideoButton(AdSlots.getRewardSlotId(), "金币翻倍");
        award.setBadge("x2", true);
        // The task id from this response ties the later doubling request to this award.
        award.setOnButtonClickListener(new BoxAwardDoubleListener(this, result.data.taskId));
        award.show(host);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
