/*
 * Handles the server's reply to the doubling request. On success it shows a dark award dialog with
 * the coin count given to the constructor, without reading the reply's data; on failure it shows a
 * toast with the server's message.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The daily turntable's coins are paid once more (the double): a dialog shows them.
 */
public class CoinRewardCallback extends DataCallback<AwardResult> {

    public final DailyTurntableActivity activity;
    public final int coin;

    public CoinRewardCallback(DailyTurntableActivity activity, int coin) {
        this.activity = activity;
        this.coin = coin;
    }

    @Override
    public void onSuccess(AwardResult result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setCoinText("恭喜获得+%d金币", coin);
        dialog.setButton("开心收下", null);
        dialog.show(activity);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("翻倍失败：" + msg);
    }
}
