/*
 * Shows a dialog whose text puts the streak count num between fixed words, so num 3 reads as three
 * right answers in a row followed by the timed-question offer. Both buttons share this dialog as
 * their click listener, and onClick tells them apart by id. The xianshi_btn tap calls the
 * listener's onStart, and any other clicked view, here only xianshi_close, calls onClose.
 * setListener has to be called before the first tap, because onClick calls listener without a null
 * check.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Offers the timed question after num right answers in a row.
 */
public class XianshiDialog extends Dialog implements View.OnClickListener {

    public interface XianshiListener {
        void onStart();

        void onClose();
    }

    public XianshiListener listener;

    public XianshiDialog(@NonNull Context context, int num) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_xianshi_layout);
        ((TextView) findViewById(R.id.xianshi_text)).setText("连续答对" + num + "题\n挑战限时题，答对赢金币");
        findViewById(R.id.xianshi_btn).setOnClickListener(this);
        findViewById(R.id.xianshi_close).setOnClickListener(this);
    }

    public void setListener(XianshiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any id other than xianshi_btn counts as closing, so a new clickable view added later
        // would also end up calling onClose.
        if (v.getId() == R.id.xianshi_btn) {
            listener.onStart();
        } else {
            listener.onClose();
        }
    }
}
