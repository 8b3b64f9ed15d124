/*
 * Picks the coin amount once, so the text, onClaim and onVideo all get the same number. The main
 * button calls onClaim at once. The video button shows the correctDoubleRewardAd slot's ad for
 * right and wrong answers alike, and calls onVideo only when the PaidVideoListener reports that
 * the ad paid out and closed. The dialog doesn't dismiss itself, and the listener must be set
 * before any click.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AdHelper;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.PaidVideoListener;
import unnamed.ToastUtil;

/**
 * The coin quiz's answer: a right one offers its coins (twice after a video), a wrong one an extra
 * reward after a video or the next question.
 */
public class CoinAnswerDialog extends Dialog implements View.OnClickListener {

    public interface CoinAnswerListener {
        /** Right: take the coins; wrong: the next question. */
        void onClaim(int coin);

        /** After the video: right: the coins doubled; wrong: the extra reward. */
        void onVideo(int coin);
    }

    public final boolean correct;
    /**
     * Field initializers run before the constructor body, so coin is already set when the texts
     * are built.
     */
    public final int coin = AppVersionUtils.randomAnswerCoins();
    public CoinAnswerListener listener;

    public CoinAnswerDialog(@NonNull Context context, boolean correct) {
        super(context, R.style.dialogNoBg);
        this.correct = correct;
        setContentView(R.layout.dialog_coin_answer_layout);
        ((TextView) findViewById(R.id.coin_answer_text)).setText(correct ? "回答正确\n获得" + coin + "金币" : "回答错误\n看视频可领" + coin + "金币额外奖励");
        ((TextView) findViewById(R.id.coin_answer_btn)).setText(correct ? "领取金币" : "下一题");
        ((TextView) findViewById(R.id.coin_answer_video)).setText(correct ? "看视频金币翻倍" : "看视频领额外奖励");
        findViewById(R.id.coin_answer_btn).setOnClickListener(this);
        findViewById(R.id.coin_answer_video).setOnClickListener(this);
        // Loading starts as the dialog is built, so the ad is more likely ready by the time the
        // video button is tapped.
        if (!AdHelper.isAdReady(AppConfig.AdSlot.correctDoubleRewardAd())) {
            AdHelper.loadAd(context, AppConfig.AdSlot.correctDoubleRewardAd());
        }
    }

    public void setListener(CoinAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coin_answer_btn) {
            // The listener gets only the amount; whether the answer was right is in the public
            // correct field.
            listener.onClaim(coin);
        } else if (!AdHelper.showAd(getContext(), AppConfig.AdSlot.correctDoubleRewardAd(), new PaidVideoListener() {
            @Override
            protected void onPaidAndClosed() {
                listener.onVideo(coin);
            }
        })) {
            // showAd returned false: a new load starts and the user is asked to wait, so a later
            // tap can try again.
            AdHelper.loadAd(getContext(), AppConfig.AdSlot.correctDoubleRewardAd());
            ToastUtil.show(getContext().getString(R.string.reward_loading));
        }
    }
}
