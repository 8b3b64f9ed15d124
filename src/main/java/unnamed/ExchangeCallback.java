/*
 * Handles the reply to a turntable prize exchange. On success it optionally tracks the tag and
 * updates the user's coin and cash. It also logs analytics and records the spend. Type zero or
 * below goes on to the address dialog; other types confirm with a toast, refresh the user, report
 * an exchange record and reset the item state. On error, code -7 either blocks a repeat exchange
 * for typed awards or opens the address dialog, and other codes show the message and log a
 * failure.
 */
package unnamed;

import android.text.TextUtils;

import com.ixmerix.dati.money.billionaire.App;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

public class ExchangeCallback extends DataCallback<CoinResponse> {

    public final TurntableExchangeActivity activity;
    public final String tag;
    public final int coin;
    public final ExchangeItem award;
    public final int balance;
    public final String remark;

    public ExchangeCallback(TurntableExchangeActivity activity, String tag, int coin, ExchangeItem award, int balance, String remark) {
        this.activity = activity;
        this.tag = tag;
        this.coin = coin;
        this.award = award;
        this.balance = balance;
        this.remark = remark;
    }

    @Override
    public void onSuccess(CoinResponse response) {
        if (!TextUtils.isEmpty(tag)) {
            LevelManager.getInstance().trackEvent(App.getInstance(), tag, null);
        }
        CoinResponse.Data data = response.data;
        UserManager.updateBalance(data.coin, data.cash);
        Analytics.getInstance().onEvent("acts_turntable_ex_reduce_cion", "acts_turntable_group","success coin="+coin+" award="+award.name);
        Analytics.getInstance().onEvent("acts_turntable_ex_btn_click", "acts_turntable_group","exchange");
        // Records the balance after spending; a balance of 500 and a cost of 200 records 300.
        DailyLimitManager.getInstance().recordCoin(balance - coin, remark, "活动兑换奖品消耗");
        // On this path loading is not dismissed here; the address dialog takes over.
        if (award.type <= 0) {
            TurntableExchangeActivity.showAddressDialog(activity, award);
        } else {
            activity.dismissLoading();
            ToastUtil.show("您已成功兑换" + award.name);
            TurntableExchangeActivity.refreshUser(activity, activity);
            ExchangeRecord record = new ExchangeRecord();
            // The contact fields are left empty on this path, and only the prize name is filled
            // in.
            record.userName = "";
            record.phone = "";
            record.address = "";
            record.note = "";
            record.prizeName = award.name;
            LevelManager.getInstance().reportProperty(activity, ActivityKeys.toKey(TurntableExchangeActivity.getActivityId(activity)), JsonUtils.toJson(record), null);
            TurntableExchangeActivity.updateItemState(activity, award, TurntableExchangeActivity.ExchangeState.NOT);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // For code -7 the award type picks the branch: above zero shows a toast that the prize was
        // already exchanged, otherwise the address dialog opens.
        if (code == -7 && award.type > 0) {
            activity.dismissLoading();
            ToastUtil.show("您已经兑换过该奖品,无法重复兑换");
        } else if (code == -7) {
            TurntableExchangeActivity.showAddressDialog(activity, award);
        } else {
            activity.dismissLoading();
            ToastUtil.show(msg);
            Analytics.getInstance().onEvent("acts_turntable_ex_reduce_cion", "acts_turntable_group","onFailed coin="+coin+" award="+award.name+" msg="+code+" "+msg);
            Analytics.getInstance().onEvent("acts_turntable_ex_btn_click", "acts_turntable_group","modify");
        }
    }

}
