/*
 * Second logout confirmation. Disagree dismisses; agree dismisses and then calls the
 * ConfirmListener set through setConfirmListener, if there is one. The binding's click listener
 * invokes onViewClicked for both views.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

public class LogoutSecondDialog extends Dialog {
    public ConfirmListener listener;
    public LogoutSecondDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public LogoutSecondDialog(@NonNull Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.logoutseconddialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setConfirmListener(ConfirmListener l){
        this.listener = l;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                // Dismissal comes before onConfirm, so the dialog is already closing when the
                // listener runs. With no listener set, agree only closes the dialog.
                dismiss();
                if (listener != null){
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * A single callback, fired only by the agree branch of onViewClicked.
     */
    public interface ConfirmListener{
        void onConfirm();
    }
}
