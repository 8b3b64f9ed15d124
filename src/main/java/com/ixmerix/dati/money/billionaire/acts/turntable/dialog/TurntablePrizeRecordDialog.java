/*
 * Shows how many times the player has won each prize of one event, one text row per configured
 * prize with a positive count, or a single empty-state row. The constructor builds the views in
 * code, and ButterKnife.bind then fills list and wires the close button through the matching
 * binding class. showDialog writes into list, so it only works after that binding has run.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.ActRemoteConfig;
import unnamed.ActRepository;
import unnamed.ExchangeItem;
import unnamed.TurntableHelper;

/** My prizes: each prize of the event won so far, with how often. */
public class TurntablePrizeRecordDialog extends Dialog {
    /**
     * Event id, used both to fetch the remote config and to look up each prize's count.
     */
    final String actId;
    public LinearLayout list;

    public TurntablePrizeRecordDialog(Activity activity, String actId) {
        super(activity);
        this.actId = actId;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout records = new LinearLayout(activity);
        records.setId(R.id.lucky_record_list);
        records.setOrientation(LinearLayout.VERTICAL);
        root.addView(records);
        TextView close = new TextView(activity);
        close.setId(R.id.lucky_record_close);
        close.setText("关闭");
        root.addView(close);
        setContentView(root);
        ButterKnife.bind(this, root);
    }

    public void showDialog() {
        // Clears the rows from any earlier showing, so reopening the same dialog does not stack
        // duplicates.
        list.removeAllViews();
        ActRemoteConfig config = ActRepository.getInstance().getConfig(actId, ActRemoteConfig.class);
        if (config != null && config.prizes != null) {
            for (ExchangeItem item : config.prizes) {
                int times = TurntableHelper.getLotteryTimes(item.key, actId);
                if (times > 0) {
                    TextView row = new TextView(getContext());
                    row.setText(item.name + " x" + times);
                    list.addView(row);
                }
            }
        }
        // This is reached with no rows when the config or its prize list is null, or when every
        // count is zero.
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(getContext());
            empty.setText("您还没有抽中奖品");
            list.addView(empty);
        }
        show();
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.lucky_record_close) {
            dismiss();
        }
    }
}
