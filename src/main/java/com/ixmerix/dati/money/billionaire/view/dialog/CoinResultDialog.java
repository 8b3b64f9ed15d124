/*
 * Shows a round's result and passes button clicks to OnResultListener. The again view calls
 * onAgain, and any other click calls onClose. The dialog doesn't dismiss itself, and the listener
 * must be set first.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * The coin quiz round's end: all right, or how many were missed; another round or leave.
 */
public class CoinResultDialog extends Dialog implements View.OnClickListener {

    public interface OnResultListener {
        void onAgain();

        void onClose();
    }

    public OnResultListener listener;

    public CoinResultDialog(@NonNull Context context, boolean perfect, int missed) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_coin_result_layout);
        ((TextView) findViewById(R.id.coin_result_text)).setText(perfect ? "太棒了，全部答对！" : "本轮答错" + missed + "题，再接再厉");
        findViewById(R.id.coin_result_again).setOnClickListener(this);
        findViewById(R.id.coin_result_close).setOnClickListener(this);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coin_result_again) {
            listener.onAgain();
        } else {
            listener.onClose();
        }
    }
}
