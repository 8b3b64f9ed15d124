/*
 * showDialog offers one of two ways to earn a draw, chosen by adTaskStep. The video path calls the
 * LotteryCountCallback when the ad pays, so the callback must be set first for the draw to start.
 * The task path adds a stored chance and opens the event's page through the host.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;

import unnamed.ActUrls;
import unnamed.LotteryCountCallback;
import unnamed.LotteryKeys;
import unnamed.RewardVideoHelper;
import unnamed.SpHelper;
import unnamed.ToastUtil;

/**
 * A draw that needs a chance: a video earns it (the draw starts when the video pays), or, at the
 * task step, the event's page earns one extra draw kept for the next tap.
 */
public class TurntableGetLotteryCountDialog {
    final Activity activity;
    final String actId;
    LotteryCountCallback callback;

    public TurntableGetLotteryCountDialog(Activity activity, String actId) {
        this.activity = activity;
        this.actId = actId;
    }

    public void setLotteryCountCallback(LotteryCountCallback callback) {
        this.callback = callback;
    }

    public void showDialog(boolean adTaskStep, TurntableActivity host) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("获取抽奖机会");
        if (adTaskStep) {
            builder.setMessage("观看一段视频即可抽奖").setPositiveButton("看视频抽奖", (d, w) -> watchVideo());
        } else {
            builder.setMessage("完成一个活动任务即可获得一次抽奖机会").setPositiveButton("去完成", (d, w) -> {
                String key = LotteryKeys.chanceKey(actId);
                // The chance is counted on the tap, before the page opens: a stored 2 becomes 3,
                // and a missing key counts as 0.
                SpHelper.putInt(key, SpHelper.getInt(key, 0) + 1);
                RewardVideoHelper.open(ActUrls.getActUrl(actId), host);
            });
        }
        builder.setNegativeButton("取消", null).show();
    }

    void watchVideo() {
        boolean shown = RewardVideoHelper.show(LotteryKeys.rewardVideoKey(actId), activity, new SimpleRewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
                // With no callback set, the reward starts no draw.
                if (callback != null) callback.onLotteryCount();
            }
        });
        if (!shown) {
            // When no video can be shown, the user is asked to retry and a video is preloaded
            // under the same key.
            ToastUtil.show("视频还没准备好,请稍后再试");
            RewardVideoHelper.preload(LotteryKeys.rewardVideoKey(actId), activity);
        }
    }
}
