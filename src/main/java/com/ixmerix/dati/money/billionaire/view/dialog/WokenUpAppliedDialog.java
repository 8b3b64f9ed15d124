/*
 * Shows a transparent, full-width dialog whose lightIv plays the rotate_anim animation from the
 * moment the dialog is built. The constructor binds lightIv and the cancel_action click, then
 * starts the animation. dismiss stops the animation and releases the binding, and tapping
 * cancel_action dismisses the dialog.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

public class WokenUpAppliedDialog extends Dialog {

    public ImageView lightIv;

    public Unbinder unbinder;

    public WokenUpAppliedDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public WokenUpAppliedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_woken_applied_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        startLightAnimation();
    }

    /**
     * lightIv must already be bound, which is why the constructor calls this only after
     * ButterKnife.bind.
     */
    public final void startLightAnimation() {
        Animation lightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        lightIv.startAnimation(lightAnim);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is stopped before unbind because unbind sets lightIv to null, and this
        // access would then fail.
        if (lightIv.getAnimation() != null) {
            lightIv.getAnimation().cancel();
            lightIv.clearAnimation();
        }
        unbinder.unbind();
    }

    /**
     * Only cancel_action is handled.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
        }
    }
}
