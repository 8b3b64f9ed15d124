/*
 * Works out the award once as ten experience per answer in the streak, and either button sends
 * that same value to AwardListener. The dialog doesn't close itself, and the listener must be set
 * before a click.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * The streak bonus: num right answers in a row earn 10 experience each; either button claims it.
 */
public class ExtraExpDialog extends Dialog implements View.OnClickListener {

    public interface AwardListener {
        void onAward(int exp);
    }

    public final int exp;
    public AwardListener awardListener;

    public ExtraExpDialog(@NonNull Context context, int num) {
        super(context, R.style.dialogNoBg);
        // For example, a streak of 5 gives 50.
        exp = num * 10;
        setContentView(R.layout.dialog_extra_exp_layout);
        ((TextView) findViewById(R.id.extra_exp_text)).setText("连续答对" + num + "题\n额外奖励" + exp + "经验");
        findViewById(R.id.extra_exp_btn).setOnClickListener(this);
        findViewById(R.id.extra_exp_close).setOnClickListener(this);
    }

    public void setAwardListener(AwardListener awardListener) {
        this.awardListener = awardListener;
    }

    @Override
    public void onClick(View v) {
        awardListener.onAward(exp);
    }
}
