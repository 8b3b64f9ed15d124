/*
 * A full-screen, non-cancelable alert with a title, content text, a done button and a cancel icon.
 * The constructor calls initView, which inflates the layout, sets the window, binds the views and
 * makes cancel dismiss; it then gives done a plain dismiss. The chainable setters fill in the
 * texts. setDoneClickListener swaps in a handler that dismisses and then calls the given listener.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

public class MessageDialog extends Dialog {

    public TextView titleText;

    public TextView contentText;

    public Button doneBtn;

    public ImageView cancelBtn;

    public MessageDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
        // The default done behaviour. Any later setDoneClickListener call replaces it entirely,
        // because a view holds only one click listener.
        doneBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    public MessageDialog setTitleText(String titleTextStr) {
        titleText.setText(titleTextStr);
        return this;
    }

    public MessageDialog setContentText(String contentTextStr) {
        contentText.setText(contentTextStr);
        return this;
    }

    public MessageDialog setDoneButtonText(String done) {
        doneBtn.setText(done);
        return this;
    }

    public MessageDialog setDoneClickListener(View.OnClickListener listener) {
        doneBtn.setOnClickListener(v -> {
            // Dismiss runs first, and a null listener leaves done as a plain dismiss.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.alert_message_dialog, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must come after setContentView and before cancelBtn is used. Without it, the
        // cancelBtn line below would act on a null field.
        ButterKnife.bind(this, rootView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
    }
}
