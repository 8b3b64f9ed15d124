/*
 * Each showDialog call builds a new AlertDialog whose title, text and button label come from
 * string resources, the same for any actId; the button's null listener just closes it.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixmerix.dati.money.billionaire.R;

/** The rules of the lucky shop. */
public class TurntableActivityRuleDialog {
    final Activity activity;
    final String actId;

    public TurntableActivityRuleDialog(Activity activity, String actId) {
        this.activity = activity;
        this.actId = actId;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lucky_rule_title)
                .setMessage(R.string.lucky_rule_text)
                .setPositiveButton(R.string.lucky_ok, null)
                .show();
    }
}
