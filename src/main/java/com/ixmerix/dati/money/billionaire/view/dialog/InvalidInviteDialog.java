/*
 * Shows a full-screen, non-cancelable summary of invitations: how many friends were invited and
 * how many qualify, each with a mark that becomes selected at five or more. Callers fill it
 * through updateCounts, which returns the dialog for chaining, and then show it. The go button,
 * wired by the binding, calls onGotoBtnClicked, which dismisses the dialog and thereby unbinds its
 * views.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

public class InvalidInviteDialog extends Dialog {

    public ImageView totalCm;

    public ImageView vaildCm;

    public TextView totalTxt;

    public TextView vaildTxt;

    public final Unbinder unbinder;
    public Context context;

    public InvalidInviteDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public InvalidInviteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View rootView = View.inflate(context, R.layout.dialog_invalid_invite_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * For example, updateCounts(6, 3) selects totalCm only. The marks are only ever set, never
     * cleared, so a later call with lower counts leaves an earlier selection on.
     */
    public InvalidInviteDialog updateCounts(int invitedCount, int qualifiedCount) {
        totalTxt.setText(String.format("已经邀请好友：%d人", invitedCount));
        vaildTxt.setText(String.format("满足达标人数：%d人", qualifiedCount));
        if (invitedCount >= 5){
            totalCm.setSelected(true);
        }

        if (qualifiedCount >= 5){
            vaildCm.setSelected(true);
        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After unbind the view fields are null, so updateCounts cannot follow a dismiss.
        unbinder.unbind();
    }

    public void onGotoBtnClicked() {
        dismiss();
    }
}
