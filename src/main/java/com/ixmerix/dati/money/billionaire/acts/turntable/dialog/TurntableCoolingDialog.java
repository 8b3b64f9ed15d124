package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** The 7th and 10th draws wait for the cooling time: how many minutes are left (rounded up). */
public class TurntableCoolingDialog {
    final Activity activity;
    final long remainingMs;
    final String actId;

    public TurntableCoolingDialog(Activity activity, long remainingMs, String actId) {
        this.activity = activity;
        this.remainingMs = remainingMs;
        this.actId = actId;
    }

    public void showDialog() {
        long minutes = Math.max(1, (remainingMs + 59999) / 60000);
        new AlertDialog.Builder(activity)
                .setTitle("抽奖冷却中")
                .setMessage("请" + minutes + "分钟后再来抽奖")
                .setPositiveButton("知道了", null)
                .show();
    }
}
