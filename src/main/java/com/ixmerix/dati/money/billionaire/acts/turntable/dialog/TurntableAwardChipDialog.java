/*
 * show opens a dialog that back cannot close. Its one button tries a reward video under a key
 * derived from the lottery key, with an AwardChipDialogCallback built on this object. Static
 * accessors expose the host activity and lottery key and set rewardClosed for code holding the
 * dialog.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import unnamed.AwardChipDialogCallback;
import unnamed.ExchangeItem;
import unnamed.LotteryKeys;
import unnamed.RewardVideoHelper;

/** The prize the wheel stopped on; taking it plays a video when one is ready, and the dialog closes with it. */
public class TurntableAwardChipDialog {
    final Activity activity;
    final ExchangeItem item;
    final String lotteryKey;
    boolean rewardClosed;
    AlertDialog dialog;

    public TurntableAwardChipDialog(Activity activity, ExchangeItem item, String lotteryKey) {
        this.activity = activity;
        this.item = item;
        this.lotteryKey = lotteryKey;
    }

    public static void setRewardClosed(TurntableAwardChipDialog dialog, boolean closed) {
        dialog.rewardClosed = closed;
    }

    public static Context getHostContext(TurntableAwardChipDialog dialog) {
        return dialog.activity;
    }

    public static String getLotteryKey(TurntableAwardChipDialog dialog) {
        return dialog.lotteryKey;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("恭喜您")
                .setMessage("抽中了" + item.name)
                .setCancelable(false)
                .setPositiveButton("开心收下", (d, w) -> {
                    // show returning false means no video was played, so the dialog is closed
                    // right away.
                    if (!RewardVideoHelper.show(LotteryKeys.rewardVideoKey(lotteryKey), activity, new AwardChipDialogCallback(this))) {
                        dismiss();
                    }
                })
                .show();
    }

    public void dismiss() {
        // Does nothing before show has run or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
