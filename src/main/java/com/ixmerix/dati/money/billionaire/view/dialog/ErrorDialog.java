/*
 * Sets a fixed wrong-answer text and sends both the main and the close button to the one
 * CloseListener, with no difference between them. The dialog doesn't dismiss itself, so the
 * listener has to, and it must be set before a click.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Says the answer was wrong; either button hands on to the close listener.
 */
public class ErrorDialog extends Dialog implements View.OnClickListener {

    public interface CloseListener {
        void onClose();
    }

    public CloseListener closeListener;

    public ErrorDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_error_layout);
        ((TextView) findViewById(R.id.error_text)).setText("回答错误，再接再厉");
        findViewById(R.id.error_btn).setOnClickListener(this);
        findViewById(R.id.error_close).setOnClickListener(this);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        // There is no id check, so either button ends up here.
        closeListener.onClose();
    }
}
