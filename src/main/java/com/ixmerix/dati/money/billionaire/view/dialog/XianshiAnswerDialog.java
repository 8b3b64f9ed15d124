/*
 * Shows a full-screen result dialog after an answer, built for either a correct or a wrong
 * outcome. A correct answer gets a random coin amount, the updated balance and cash value, and a
 * rewarded ad that doubles the coins. A wrong answer gets an error image and, when the ad is
 * ready, a retry button that plays the same ad. When a close view is tapped, the registered
 * XianshiAnswerListener is told the outcome.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import unnamed.UserManager;
import unnamed.XianshiCountdownHandler;
import unnamed.XianshiRewardAdCallback;

public class XianshiAnswerDialog extends Dialog implements View.OnClickListener {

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

    public ImageView mAnswer;
    public ImageView mAgain;

    /**
     * onClick calls close for a wrong answer and onCoinsCollected for a correct one. retry and
     * onCoinsDoubled have no caller in this class.
     */
    public interface XianshiAnswerListener {
        void close();

        void retry();

        void onCoinsCollected(int coinAmount);

        void onCoinsDoubled(int coinAmount);
    }

    public XianshiAnswerListener callback;
    public Unbinder unbinder;
    public final int stepOne = 1;
    public final int stepTwo = 2;
    public int countdown = 3;

    public int coinAmount;
    /**
     * rewardGranted starts false and changes only through setRewardGranted. correct is fixed by
     * the constructor and selects the branches in setupContent and onClick.
     */
    public boolean rewardGranted;
    public boolean correct;

    public Handler handler = new XianshiCountdownHandler(this);

    public XianshiAnswerDialog(@NonNull Context context, boolean correct) {
        this(context, R.style.dialogNoBg, correct);
    }

    public XianshiAnswerDialog(@NonNull Context context, int themeResId, boolean correct) {
        super(context, themeResId);
        this.correct = correct;
        View view = View.inflate(context, R.layout.dialog_xianshianswer_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明。
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupContent(context);

        AdHelper.showAdInContainer(context, AppConfig.AdSlot.xianshiBanner(), mBottomAdContainer);
    }

    // Accessors used by the countdown handler and the reward ad callback.
    public static int getCountdown(XianshiAnswerDialog dialog) {
        return dialog.countdown;
    }

    /**
     * Returns the value before the decrement. With countdown at 3 the caller gets 3 and the field
     * is left at 2.
     */
    public static int decrementCountdown(XianshiAnswerDialog dialog) {
        return dialog.countdown--;
    }

    public static Handler getHandler(XianshiAnswerDialog dialog) {
        return dialog.handler;
    }

    public static boolean isRewardGranted(XianshiAnswerDialog dialog) {
        return dialog.rewardGranted;
    }

    public static boolean isCorrect(XianshiAnswerDialog dialog) {
        return dialog.correct;
    }

    public static int getCoinAmount(XianshiAnswerDialog dialog) {
        return dialog.coinAmount;
    }

    public static XianshiAnswerListener getCallback(XianshiAnswerDialog dialog) {
        return dialog.callback;
    }

    /**
     * Stores the flag and returns the same value it was given, so the call can be used inside an
     * expression.
     */
    public static boolean setRewardGranted(XianshiAnswerDialog dialog, boolean rewardGranted) {
        dialog.rewardGranted = rewardGranted;
        return rewardGranted;
    }

    public void setCallback(XianshiAnswerListener callback) {
        this.callback = callback;
    }

    public final void setupContent(Context context) {
        Analytics.getInstance().onEvent("dialog_xianshi_answer_show");

        String channel = AppChannel.getInstance().channel;
        // The starting 10 is always replaced by a StatConfig custom property keyed on the channel.
        // The property defaults to 0, and parseInt throws NumberFormatException if the value is
        // not an integer.
        int adRange = 10;
        if ("douyin".equals(channel)) {
            adRange = Integer.parseInt(StatConfig
                    .getCustomProperty("ad_range_xianshi_answer_douyin", "0"));
        } else {
            adRange = Integer.parseInt(StatConfig
                    .getCustomProperty("ad_range_xianshi_answer", "0"));
        }
        // nextInt(10) gives 0..9, so with adRange 4 the draws 0 to 3 swap to close_ll2, four times
        // in ten. A value of 0 never swaps and 10 or more always does.
        int randomNum = new Random().nextInt(10);
        if (randomNum < adRange) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        if (correct) {
            // Only the correct path sets coinAmount, and on a wrong answer it stays 0.
            coinAmount = AppVersionUtils.randomAnswerCoins();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("获得" + coinAmount + "金币");
            int color = context.getResources().getColor(R.color.yellow);
            // Index 2 skips the two-character prefix, so for 85 coins the span colours characters
            // 2 and 3, which are only the digits.
            stringBuilder.setSpan(new ForegroundColorSpan(color), 2, 2 + String.valueOf(coinAmount).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mCoinTv.setText(stringBuilder);

            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "coin.ttf");
            mExtraTip.setTypeface(fontFace);
            mExtraTip.setText("" + coinAmount);

            updateCoinText(coinAmount);

            if (AdHelper.isAdReady(AppConfig.AdSlot.xianshiDouble())) {
                mDoubleAward.setVisibility(View.VISIBLE);
            } else {
                AdHelper.loadAd(getContext(), AppConfig.AdSlot.xianshiDouble());
            }
        } else {
            mAnswer.setBackgroundResource(R.drawable.answer_error);

            // A wrong answer offers a retry only when the ad is ready, and otherwise the message
            // line is hidden. The tip layout with the balance is hidden in both cases.
            if (AdHelper.isAdReady(AppConfig.AdSlot.xianshiDouble())) {
                mCoinTv.setText("点击按钮再来一次哦");
                mAgain.setVisibility(View.VISIBLE);
                mDoubleAward.setVisibility(View.GONE);
            } else {
                mCoinTv.setVisibility(View.GONE);
            }
            mTipLayout.setVisibility(View.GONE);
        }

        mAgain.setOnClickListener(this);
        mDoubleAward.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);

        handler.sendEmptyMessageDelayed(stepOne, 1000);
    }

    /**
     * Adds coinAmount to the stored coin count and shows cash at 10000 coins per yuan. For
     * example, a total of 15000 shows 1.50元.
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
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again:
            case R.id.double_award:
                Analytics.getInstance().onEvent("rewarded_xianshi");
                AdHelper.showAd(this.getContext(), AppConfig.AdSlot.xianshiDouble(), new XianshiRewardAdCallback(this));
                break;
            case R.id.close_ll2:
            case R.id.count_down_btn:
                if (correct) {
                    callback.onCoinsCollected(coinAmount);
                } else {
                    callback.close();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every pending countdown message so none reaches the dialog after its window is
        // detached.
        handler.removeCallbacksAndMessages(null);
    }
}
