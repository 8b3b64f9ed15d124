/*
 * Shows a transparent, full-width red-packet dialog whose countdown starts as soon as the dialog
 * is built. The constructor inflates the layout, binds timeTv and the background click through
 * ButterKnife, then starts a TimedRedpacketCountDownTimer. Dismissing releases the binding once
 * and stops the timer while still running its finish step. Tapping the background view dismisses
 * the dialog.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.TimedRedpacketCountDownTimer;

public class TimedRedpacketDialog extends Dialog {

    public TextView timeTv;
    public Unbinder unbinder;
    public CountDownTimer countDownTimer;

    public TimedRedpacketDialog(@NonNull Context context, long time) {
        this(context, R.style.dialogNoBg, time);
    }

    public TimedRedpacketDialog(@NonNull Context context, int themeResId, long time) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_timed_redpacket_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startCountDown(time);
    }

    public final void startCountDown(long time) {
        // The timer gets this dialog, the given time and a 1000 ms tick interval. It is kept in
        // countDownTimer so that dismiss can stop it.
        countDownTimer = new TimedRedpacketCountDownTimer(this, time, 1000);
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbind throws if it runs twice, so a second dismiss skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (countDownTimer != null) {
            // CountDownTimer.cancel does not call onFinish, so the next line invokes it directly
            // to run the finish step after the ticks stop.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Only bg_iv is handled, and clicks from any other id fall through with no effect.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bg_iv:
                dismiss();
                break;
        }

    }
}
