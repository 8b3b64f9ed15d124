/*
 * Handles the result of a coin-doubling request. On success it builds a dark coin-award dialog on
 * the host activity of the owner's parent dialog, puts the awarded amount into the congratulation
 * text, attaches the primary and secondary actions, and shows it on that same activity. On error
 * it shows a "doubling failed" toast with the returned message.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class AwardDialogCallback extends DataCallback<AwardResult> {

    public final BoxAwardDoubleListener owner;

    public AwardDialogCallback(BoxAwardDoubleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AwardResult result) {
        // The awarded amount is the value formatted into the %d of the coin text; for example, 200
        // yields the text with 200 coins.
        int amount = result.data.amount;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(DailyTurntableBoxCoinDialog.getHostActivity(owner.parent.dialog));
        dialog.setCoinText("恭喜获取 %d 金币", amount);
        dialog.setPrimaryAction(AwardDialogActions.primary());
        dialog.setSecondaryAction(AwardDialogActions.secondary());
        dialog.show(DailyTurntableBoxCoinDialog.getHostActivity(owner.parent.dialog));
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("翻倍失败：" + msg);
    }
}
