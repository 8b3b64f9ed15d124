/*
 * First step of a two-step logout prompt. Disagree only dismisses. Agree dismisses and opens a
 * LogoutSecondDialog whose confirm listener is a LogoutConfirmListener built with this dialog. The
 * static getSecondDialogListener exposes the listener stored through setSecondDialogListener, so
 * set it before the user can tap agree.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.LogoutConfirmListener;

public class LogoutDialog extends Dialog {

    public LogoutSecondDialog.ConfirmListener secondDialogListener;

    public LogoutDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public static LogoutSecondDialog.ConfirmListener getSecondDialogListener(LogoutDialog dialog) {
        return dialog.secondDialogListener;
    }

    public LogoutDialog(@NonNull Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.logoutdialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The binding's LogoutDialogClickListener calls this for both buttons, and the view id picks
     * the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                dismiss();
                // second confirmation before actually logging out
                LogoutSecondDialog logoutSecondDialog = new LogoutSecondDialog(getContext());
                logoutSecondDialog.setConfirmListener(new LogoutConfirmListener (this));
                logoutSecondDialog.show();
        }
    }

    public void setSecondDialogListener(LogoutSecondDialog.ConfirmListener l){
        this.secondDialogListener = l;
    }
}
