/*
 * The confirm button shows the rewarded video of the exp-double ad slot with the caller's
 * listener, and the close button only dismisses. The listener goes to the ad as it is, so handling
 * the reward is left to the caller.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import unnamed.AdHelper;
import unnamed.AppConfig;
import unnamed.ToastUtil;

/**
 * Offers the boost: a video for 100 seconds of double experience. The listener starts the boost
 * once the video has rewarded.
 */
public class ExpDoubleDialog extends Dialog implements View.OnClickListener {

    public final RewardedVideoAdListener listener;

    public ExpDoubleDialog(@NonNull Context context, RewardedVideoAdListener listener) {
        super(context, R.style.dialogNoBg);
        this.listener = listener;
        setContentView(R.layout.dialog_exp_double_layout);
        ((TextView) findViewById(R.id.exp_double_text)).setText("看视频开启100秒双倍经验");
        findViewById(R.id.exp_double_btn).setOnClickListener(this);
        findViewById(R.id.exp_double_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exp_double_btn) {
            // If the ad can't be shown, the method returns before dismiss, so the dialog stays
            // open for another tap.
            if (!AdHelper.showAd(getContext(), AppConfig.adUnit.getExpDoubleAdId(), listener)) {
                ToastUtil.show(getContext().getString(R.string.reward_loading));
                return;
            }
        }
        // Reached by the close button, and by confirm once the ad has been shown.
        dismiss();
    }
}
