/*
 * Shows a full-screen prompt with cancel and ok actions on a dimmed theme. The constructor
 * inflates the layout and lets ButterKnife fill tipWechatBg, cancel and ok. It keeps the Context
 * so that the ok action can open MainActivity before it closes the dialog.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;

public class TipsNotEnoughDialog extends Dialog {
    public Context context;

    public ImageView tipWechatBg;
    public View cancel;
    public View ok;


    public TipsNotEnoughDialog(@NonNull Context context) {
        this(context, R.style.dialogBg_dark_05);
    }

    public TipsNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = View.inflate(context, R.layout.tips_not_enough_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明。
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both a touch outside the content and the back key close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * Both overrides only delegate to Dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * cancel only dismisses. ok first starts MainActivity with the stored context and then
     * dismisses. Other ids are ignored.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                MainActivity.start(context);
                dismiss();
                break;

        }
    }
}
