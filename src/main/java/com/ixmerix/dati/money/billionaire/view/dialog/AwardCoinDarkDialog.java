package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AdHelper;
import unnamed.PaidVideoListener;
import unnamed.RewardVideoHelper;
import unnamed.ToastUtil;

/**
 * The dark coin-award dialog: a coin icon, the award line, a subtitle and one main button. The
 * button is either plain (setButton) or a video button (setVideoButton): that one plays the
 * rewarded video of its slot and, once the video has paid out, tells the AwardCoinListener
 * (onConfirm). The close button gives onCancel. Without a listener both only close the dialog.
 * Under the button the ads of the dialog's two slots are shown.
 */
public class AwardCoinDarkDialog extends Dialog {

    /** What the dialog's buttons do. By default each closes the dialog. */
    public abstract static class AwardCoinListener {
        public void onConfirm(AwardCoinDarkDialog dialog) {
            dialog.dismiss();
        }

        public void onCancel(AwardCoinDarkDialog dialog) {
            dialog.dismiss();
        }
    }

    public final ImageView coinIv;
    public final TextView coinTv;
    public final TextView subtitleTv;
    public final TextView buttonTv;
    public final TextView badgeTv;
    public final ViewGroup adContainer;
    public final ViewGroup extraAdContainer;
    public Activity activity;
    public String adId;
    public String extraAdId;
    public String videoAdId;
    public AwardCoinListener listener;
    public DialogInterface.OnClickListener buttonListener;

    public AwardCoinDarkDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_award_coin_dark);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        coinIv = findViewById(R.id.award_coin_iv);
        coinTv = findViewById(R.id.award_coin_tv);
        subtitleTv = findViewById(R.id.award_subtitle_tv);
        buttonTv = findViewById(R.id.award_button_tv);
        badgeTv = findViewById(R.id.award_badge_tv);
        adContainer = findViewById(R.id.award_ad_container);
        extraAdContainer = findViewById(R.id.award_extra_ad_container);
        buttonTv.setOnClickListener(v -> onButtonClick());
        findViewById(R.id.award_close_iv).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dismiss();
            }
        });
    }

    public void setCoinIcon(int resId) {
        coinIv.setImageResource(resId);
    }

    /** The award line; a format with its arguments, e.g. ("恭喜获得+%d金币", 50). */
    public void setCoinText(String format, Object... args) {
        coinTv.setText(args.length == 0 ? format : String.format(format, args));
    }

    public void setSubtitle(String subtitle) {
        subtitleTv.setText(subtitle);
        subtitleTv.setVisibility(View.VISIBLE);
    }

    /** A plain main button. */
    public void setButton(String label, DialogInterface.OnClickListener listener) {
        buttonTv.setText(label);
        buttonTv.setVisibility(View.VISIBLE);
        buttonListener = listener;
    }

    /** A main button that plays the video of videoAdId; the label may be a format. */
    public void setVideoButton(String videoAdId, String label, Object... args) {
        this.videoAdId = videoAdId;
        setButton(args.length == 0 ? label : String.format(label, args), null);
        RewardVideoHelper.preload(videoAdId, getContext());
    }

    /** The tag on the main button, e.g. "x2". */
    public void setBadge(String text, boolean show) {
        badgeTv.setText(text);
        badgeTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnButtonClickListener(AwardCoinListener listener) {
        this.listener = listener;
    }

    /** A plain main button, "开心收下", doing the action. */
    public void setPrimaryAction(DialogInterface.OnClickListener action) {
        setButton("开心收下", action);
    }

    /** What the close button does. */
    public void setSecondaryAction(DialogInterface.OnClickListener action) {
        findViewById(R.id.award_close_iv).setOnClickListener(v -> action.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setExtraAdId(String extraAdId) {
        this.extraAdId = extraAdId;
    }

    /** Shows the dialog over activity, which also hosts its video and ads. */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        show();
        if (adId != null) {
            AdHelper.showAdInContainer(activity, adId, adContainer);
        }
        if (extraAdId != null) {
            AdHelper.showAdInContainer(activity, extraAdId, extraAdContainer);
        }
    }

    public final void onButtonClick() {
        if (videoAdId == null) {
            if (buttonListener != null) {
                buttonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
            return;
        }
        if (!RewardVideoHelper.show(videoAdId, activity, new VideoListener())) {
            ToastUtil.show("视频正在加载中, 请稍等");
            RewardVideoHelper.preload(videoAdId, getContext());
        }
    }

    /** The video's reward confirms the dialog once the video has closed. */
    public class VideoListener extends PaidVideoListener {
        @Override
        protected void onPaidAndClosed() {
            if (listener != null) {
                listener.onConfirm(AwardCoinDarkDialog.this);
            } else {
                dismiss();
            }
        }
    }
}
