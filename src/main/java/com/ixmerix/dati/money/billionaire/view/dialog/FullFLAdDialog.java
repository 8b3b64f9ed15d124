/*
 * Inflates its layout, binds the views with ButterKnife and sets a full-screen translucent window
 * that back and outside touches can't cancel. showAd puts the loader's ad view into the container
 * and shows the dialog. It then hides the close button and counts down countDownMillis in
 * one-second steps before revealing it. dismiss cancels the countdown and then unbinds the views.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

import unnamed.AdManager;

/**
 * Full-screen dialog that shows a loaded banner, native or feed ad in its container; the close
 * button comes after a countdown and dismisses it.
 */
public class FullFLAdDialog extends Dialog {

    public View bgView;

    public RelativeLayout fullAdContainerRl;

    public TextView fullAdCountDownTimeTv;

    public ImageView fullAdCountDownBtn;

    public RelativeLayout fullAdCountDownRl;

    public Unbinder unbinder;

    public CountDownTimer countDownTimer;

    /**
     * Three seconds by default; a new value has to be set before showAd reads it.
     */
    public long countDownMillis = 3 * 1000L;

    public FullFLAdDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View rootView = View.inflate(context, R.layout.dialog_full_fl_ad_layout, null);
        // Binding to the inflated root makes the fields usable right away, before the root becomes
        // the content view.
        unbinder = ButterKnife.bind(this, rootView);
        setContentView(rootView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // With both cancel paths off, the countdown's close button is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        fullAdCountDownBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog with the loader's ad (a feed ad takes the dialog's item layout) and starts
     * the countdown to the close button.
     */
    public void showAd(AdManager.AdLoader adLoader) {
        View adView = adLoader.ad.mLoader.getAdViewWithLayout(new NativeAdLayout(R.layout.full_fl_ad_item_layout));
        // Any earlier ad is removed first; if the ad view is null, the container stays empty but
        // the dialog still shows.
        fullAdContainerRl.removeAllViews();
        if (adView != null) {
            fullAdContainerRl.addView(adView);
        }
        show();
        fullAdCountDownBtn.setVisibility(View.GONE);
        fullAdCountDownTimeTv.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(countDownMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so with 3,000 ms the counter reads 3, 2, 1.
                fullAdCountDownTimeTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                fullAdCountDownTimeTv.setVisibility(View.GONE);
                fullAdCountDownBtn.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelled before unbind, because the timer's callbacks write to the bound views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }
}
