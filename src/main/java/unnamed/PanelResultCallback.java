package unnamed;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;

/**
 * The wheel stopped on the prize the server's config gave: the draw is counted (locally and on the
 * server), the prize recorded, the counter refreshed and the award dialog shown.
 */
public class PanelResultCallback {
    public final TurntableActivity activity;
    public final ExchangeItem item;

    public PanelResultCallback(TurntableActivity activity, ExchangeItem item) {
        this.activity = activity;
        this.item = item;
    }

    public void onRotateEnd() {
        String actId = TurntableActivity.getActId(activity);
        int day = TurntableHelper.getCurLotteryDayIndex(actId);
        String key = LotteryKeys.drawTimesKey(day, actId);
        SpHelper.putInt(key, SpHelper.getInt(key, 0) + 1);
        ServerKvStore.getInstance().updateCount(activity, key, 1, 0, null);
        TurntableHelper.recordLotteryDraw(item.key, actId);
        TurntableHelper.syncAwardRecord(item, actId, day);
        TurntableActivity.updateLotteryChance(activity);
        if (!activity.isFinishing()) {
            new TurntableAwardChipDialog(activity, item, actId).show();
        }
    }
}
