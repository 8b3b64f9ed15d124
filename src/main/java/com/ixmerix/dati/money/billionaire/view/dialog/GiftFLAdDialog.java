/*
 * Shows a full-screen gift ad dialog that loads an ad for adId, runs a countdown, spins a light
 * image and pulses a button. The constructor inflates the layout, binds the views through
 * ButterKnife and keeps the Unbinder. show calls loadAd and openJumpUrl, then starts a
 * GiftCountDownTimer and both animations; dismiss cancels the animations and unbinds. Set adId,
 * jumpUrl and countDownMillis before show, since show reads them. After dismiss the bound view
 * fields are null, so one instance serves one show.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AdConfigFactory;
import unnamed.AdManager;
import unnamed.GiftAdLoadListener;
import unnamed.GiftCountDownTimer;
import unnamed.RewardVideoHelper;

public class GiftFLAdDialog extends Dialog {

    public ImageView lightImageBg;

    public ProgressBar flLoadingPb;

    public RelativeLayout flContainer;


    public ImageView getBtn;

    public ImageView headerImage;

    public TextView countDownTimeTv;

    public ImageView countDownCloseBtn;

    public Unbinder unbinder;

    /**
     * loadAd creates this request and gives its listener this dialog.
     */
    public AdManager.AdRequest adRequest;

    public RotateAnimation rotateAnimation;

    public AnimatorSet animatorSet;

    /**
     * Countdown length in milliseconds, 3000 by default. At zero or below, show starts no timer
     * and leaves the countdown text hidden.
     */
    public long countDownMillis = 3 * 1000L;

    public String adId;

    public Context context;

    public String jumpUrl;

    public GiftFLAdDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public GiftFLAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View rootView = View.inflate(context, R.layout.dialog_gift_fl_ad_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }


    public final void loadAd() {
        // The spinner is hidden first, so an empty or null adId returns with no spinner and no
        // request.
        flLoadingPb.setVisibility(View.INVISIBLE);

        if (TextUtils.isEmpty(this.adId)) {
            return;
        }
        flLoadingPb.setVisibility(View.VISIBLE);
        adRequest = AdManager.getInstance().createRequest(this.context, adId, AdConfigFactory.create(context, adId));
        adRequest.setListener( new GiftAdLoadListener (this));

    }

    public final void openJumpUrl() {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        if (context instanceof Activity) {
            RewardVideoHelper.open(jumpUrl, (Activity) context);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both animations are created only in show, hence the null checks when dismiss comes
        // before show.
        if (animatorSet != null) {
            animatorSet.cancel();

        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        // unbind nulls the view fields. A second dismiss reaches it again, and the binding then
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void show() {
        super.show();

        loadAd();
        openJumpUrl();
        // Both countdown views start hidden. Only the time text is turned back on, and only when
        // countDownMillis is positive.
        countDownTimeTv.setVisibility(View.GONE);
        countDownCloseBtn.setVisibility(View.GONE);
        if (countDownMillis > 0) {
            countDownTimeTv.setVisibility(View.VISIBLE);

                    // A new timer is built on each show, with countDownMillis as the total and
                    // 1000 ms as the interval.
                    GiftCountDownTimer countDownTimer = new GiftCountDownTimer(this,countDownMillis, 1000L);
                    countDownTimer.start();

        }

        // endless spin of the light behind the gift
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Makes one full turn every 1500 ms about the image centre (pivot 0.5, 0.5 relative to
        // itself), at constant speed.
        rotateAnimation.setDuration(1500);
        // The rotation repeats forever; dismiss() cancels it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        lightImageBg.setAnimation(rotateAnimation);


        // pulsing scale of the get button
        animatorSet= new AnimatorSet();
        // Each animator goes out and back within one cycle, for example scaleX 0.95 to 1.12 and
        // back to 0.95, so REVERSE mode replays the same symmetric path with no jump.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(getBtn,"scaleX", 0.95f,1.12f, 0.95f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(getBtn,"scaleY", 0.98f,1.15f, 0.98f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The set's duration is applied to each child, so each pulse lasts 950 ms. Because the
        // children repeat infinitely, the set never ends on its own and must be cancelled in
        // dismiss.
        animatorSet.setDuration(950);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

}
