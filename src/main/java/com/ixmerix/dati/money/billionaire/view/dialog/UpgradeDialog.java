/*
 * Shows a full-screen upgrade reward dialog with a random coin amount, an optional rewarded ad to
 * double it and a bottom banner ad. The constructor binds the views, then setupContent logs the
 * show event, chooses which close layout appears, fills in the coin and cash text, wires the
 * clicks and starts the countdown handler. The banner then goes into mBottomAdContainer. When a
 * close view is tapped, the registered UpgradeRewardListener receives the coin amount, and
 * detaching from the window drops any pending countdown messages.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.stat.StatConfig;
import com.ixmerix.dati.money.billionaire.R;

import java.util.Random;

import unnamed.AdHelper;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.AppVersionUtils;
import unnamed.UpgradeCountdownHandler;
import unnamed.UpgradeRewardAdCallback;
import unnamed.UserManager;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    public TextView mCoinTv;

    public LinearLayout mTipLayout;
    public TextView mCoinNumberTv;

    public TextView mCashNumberTv;

    public RelativeLayout mDoubleAward;

    public TextView mExtraTip;

    public TextView mTimeTv;

    public ImageView mClose;

    public RelativeLayout mBottomAdContainer;

    public TextView mTimeTv2;

    public ImageView mClose2;
    public RelativeLayout mCloseLayout;
    public RelativeLayout mCloseLayout2;

    /**
     * Receives the reward outcome. onClick calls onCoinsCollected with coinAmount when either
     * close view is tapped.
     */
    public interface UpgradeRewardListener {
        void onCoinsCollected(int coinAmount);

        void onCoinsDoubled(int coinAmount);
    }

    public UpgradeRewardListener callback;
    public Unbinder unbinder;
    /**
     * These are message codes for handler, and stepOne is sent one second after setupContent runs.
     * countdown starts at 3.
     */
    public final int stepOne = 1;
    public final int stepTwo = 2;
    public int countdown = 3;

    public int coinAmount;
    public MediaPlayer mediaPlayer;

    public Handler handler = new UpgradeCountdownHandler(this);

    public UpgradeDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public UpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_upgrade_layout, null);
        // Binding must come before setupContent and the banner call, because both use fields that
        // ButterKnife assigns here.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明。
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupContent(context);

        AdHelper.showAdInContainer(context, AppConfig.AdSlot.upgradeBanner(), mBottomAdContainer);
    }

    // Accessors used by the countdown handler and the reward ad callback.
    public static int getCountdown(UpgradeDialog dialog) {
        return dialog.countdown;
    }

    /**
     * This is a post-decrement, so the value before the change is returned. With countdown at 3
     * the caller gets 3 and the field becomes 2.
     */
    public static int decrementCountdown(UpgradeDialog dialog) {
        return dialog.countdown--;
    }

    public static Handler getHandler(UpgradeDialog dialog) {
        return dialog.handler;
    }

    public static int getCoinAmount(UpgradeDialog dialog) {
        return dialog.coinAmount;
    }

    public static UpgradeRewardListener getCallback(UpgradeDialog dialog) {
        return dialog.callback;
    }

    public void setCallback(UpgradeRewardListener callback) {
        this.callback = callback;
    }

    public final void setupContent(Context context) {
        Analytics.getInstance().onEvent("dialog_upgrade_show");

        // adRange comes from a StatConfig custom property chosen by channel, and it is 0 when the
        // property is unset. The initial 10 is always overwritten, and a non-numeric property
        // makes parseInt throw.
        String channel = AppChannel.getInstance().channel;
        int adRange = 10;
        if ("douyin".equals(channel)) {
            adRange = Integer.parseInt(StatConfig.getCustomProperty("ad_range_upgrade_douyin", "0"));
        } else {
            adRange = Integer.parseInt(StatConfig.getCustomProperty("ad_range_upgrade", "0"));
        }
        // nextInt(10) yields 0..9, so adRange is the number of chances out of ten that close_ll2
        // replaces close_ll. With adRange 3, the draws 0, 1 and 2 swap them. A value of 0 never
        // does and 10 or more always does.
        int randomNum = new Random().nextInt(10);
        if (randomNum < adRange) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        coinAmount = AppVersionUtils.randomUpgradeCoins();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("获得" + coinAmount + "金币");
        int color = context.getResources().getColor(R.color.yellow);
        // The span starts after the two-character prefix and covers only the digits. For 150 the
        // text is 获得150金币 and the span runs from index 2 to 5.
        stringBuilder.setSpan(new ForegroundColorSpan(color), 2, 2 + String.valueOf(coinAmount).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCoinTv.setText(stringBuilder);


        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "coin.ttf");
        mExtraTip.setTypeface(fontFace);
        mExtraTip.setText("" + coinAmount);

        updateCoinText(coinAmount);

        mDoubleAward.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);
        // When the double-reward ad is not ready, the ad starts loading but mDoubleAward is not
        // made visible in this call.
        if (AdHelper.isAdReady(AppConfig.AdSlot.upgradeDouble())) {
            mDoubleAward.setVisibility(View.VISIBLE);
        } else {
            AdHelper.loadAd(getContext(), AppConfig.AdSlot.upgradeDouble());
        }

        handler.sendEmptyMessageDelayed(stepOne, 1000);
    }

    /**
     * Shows the balance after adding coinAmount, then the cash value at 10000 coins per yuan with
     * two decimals. For example, 12345 coins shows 1.23元.
     */
    public final void updateCoinText(int coinAmount) {
        int total = UserManager.getCoinCount() + coinAmount;
        mCoinNumberTv.setText("" + total);

        String cashText = String.format("%.2f元", total / 10000F);
        mCashNumberTv.setText(cashText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The binding refuses to unbind twice, so a second dismiss skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.double_award:
                Analytics.getInstance().onEvent("rewarded_upgrade");
                AdHelper.showAd(this.getContext(), AppConfig.AdSlot.upgradeDouble(), new UpgradeRewardAdCallback(this));
                break;
            case R.id.close_ll2:
            case R.id.count_down_btn:
                callback.onCoinsCollected(coinAmount);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping every pending message stops the countdown from reaching the dialog after its
        // window is gone.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
