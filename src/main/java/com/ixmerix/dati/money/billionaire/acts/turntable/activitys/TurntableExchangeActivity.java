/*
 * Builds its page in code from the event's remote config: a coin line, then a name line and a
 * button for each prize, with the buttons kept by prize id. A tap checks that the prize was won,
 * shows loading and hands the exchange to ActRepository with an ExchangeCallback. The address
 * dialog updates the page through the static helpers.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.activity._BaseActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableExchangeSubmitDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActRemoteConfig;
import unnamed.ActRepository;
import unnamed.ExchangeCallback;
import unnamed.ExchangeItem;
import unnamed.ToastUtil;
import unnamed.TurntableHelper;
import unnamed.UserManager;

/**
 * The exchange page of an event: each prize won can be exchanged once for its coins (the server
 * takes them); a thing to be sent then asks for the address.
 */
public class TurntableExchangeActivity extends _BaseActivity {

    public enum ExchangeState { NOT, CAN }

    public String activityId;
    public TextView coinView;
    /**
     * Keyed by prize id; of two prizes with the same id, only the later button stays reachable by
     * updateItemState.
     */
    public final Map<String, Button> buttons = new HashMap<>();

    /** Opens the page of event activityId; itemId (may be null) is the prize the user came for. */
    public static void start(Context context, String itemId, String activityId) {
        Intent intent = new Intent(context, TurntableExchangeActivity.class);
        intent.putExtra("ITEM_ID", itemId);
        intent.putExtra("ACT_ID", activityId);
        context.startActivity(intent);
    }

    public static void showAddressDialog(TurntableExchangeActivity activity, ExchangeItem item) {
        // Ends the loading shown by exchange before the address form opens.
        activity.dismissLoading();
        new TurntableExchangeSubmitDialog(activity, item, activity.activityId).show();
    }

    public static void refreshUser(TurntableExchangeActivity activity, Context context) {
        activity.coinView.setText("我的金币：" + UserManager.getCoinCount());
    }

    public static String getActivityId(TurntableExchangeActivity activity) {
        return activity.activityId;
    }

    public static void updateItemState(TurntableExchangeActivity activity, ExchangeItem item, ExchangeState state) {
        // A prize with no button on this page is ignored.
        Button button = activity.buttons.get(item.id);
        if (button != null) {
            button.setEnabled(state == ExchangeState.CAN);
            // A prize costing 500 coins reads 兑换(500金币) while it can be exchanged; otherwise the
            // button is disabled and reads 已兑换.
            button.setText(state == ExchangeState.CAN ? "兑换(" + item.coin + "金币)" : "已兑换");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra("ACT_ID");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        coinView = new TextView(this);
        list.addView(coinView);
        // coinView must exist before this call, which writes the user's coin count into it.
        refreshUser(this, this);
        ActRemoteConfig config = ActRepository.getInstance().getConfig(activityId, ActRemoteConfig.class);
        // With no config or no prizes the page shows only the coin line.
        if (config != null && config.prizes != null) {
            for (ExchangeItem item : config.prizes) {
                TextView name = new TextView(this);
                name.setText(item.name + "  已获得 " + TurntableHelper.getLotteryTimes(item.key, activityId));
                Button button = new Button(this);
                button.setOnClickListener(v -> exchange(item));
                buttons.put(item.id, button);
                // Each button starts exchangeable; it turns done only when updateItemState is
                // later called with NOT, as the address dialog does.
                updateItemState(this, item, ExchangeState.CAN);
                list.addView(name);
                list.addView(button);
            }
        }
        setContentView(list);
    }

    /** A prize not won yet cannot be exchanged. */
    public void exchange(ExchangeItem item) {
        // The won count is read again at tap time, so a prize won after the page opened can be
        // exchanged; at zero or less the user is told and nothing is sent.
        if (TurntableHelper.getLotteryTimes(item.key, activityId) <= 0) {
            ToastUtil.show("您还没有获得" + item.name);
            return;
        }
        showLoading("正在兑换...");
        // The coin count passed here is the balance before the exchange.
        ActRepository.getInstance().exchange(this, activityId, item,
                new ExchangeCallback(this, "acts_turntable_exchange", item.coin, item, UserManager.getCoinCount(), "turntable_exchange"));
    }
}
