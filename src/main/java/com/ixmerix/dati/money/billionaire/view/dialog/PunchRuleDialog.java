/*
 * A rule dialog with a content text, whose only handled button, the close icon, dismisses it.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

public class PunchRuleDialog extends Dialog {
    public TextView contentTv;

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    public PunchRuleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_punch_rule_layout);
        // ButterKnife binds against the dialog's window here, so this call must follow
        // setContentView.
        ButterKnife.bind(this);
    }

}
