/*
 * Runs a daily spin-wheel page whose spin counts, day stamp and ad pacing are stored through
 * SpHelper under "sp_lottery_turntable_*" keys and reset once per new day. A tap on the go button
 * checks the remaining spins, may first show a rewarded video every 4 or 5 spins, then picks a
 * result (coins, an interstitial ad or a treasure-box dialog) and turns the wheel. The wheel's
 * rotate listener, bound in onCreate, later leads to onSpinResult, which pays or shows the result
 * and counts the spin. Leaving the page goes through finish(), which may first show an exit guide
 * dialog and then either returns to MainActivity or really finishes.
 */
package com.ixmerix.dati.money.billionaire.acts.dailyturntable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity._BaseActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.FullFLAdDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.AdConfigFactory;
import unnamed.AdSlots;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.CoinRewardCallback;
import unnamed.DailyTurntableRotateListener;
import unnamed.DailyTurntableVideoCallback;
import unnamed.DateUtil;
import unnamed.EventBusHelper;
import unnamed.FloatCoinConfig;
import unnamed.DatiLog;
import unnamed.RandomHelper;
import unnamed.RewardVideoHelper;
import unnamed.SpHelper;
import unnamed.TaskRewardCallback;
import unnamed.ToastUtil;

public class DailyTurntableActivity extends _BaseActivity {
    /**
     * Set true by every spin result and recomputed from stored counts in onCreate.
     */
    public static boolean allTimesUsed = false;
    /**
     * 宝箱弹窗样式标记（金币或红包），每次宝箱弹窗显示后切换
     */
    public static boolean isBoxCoin = new Random().nextInt(2) == 0;

    public DailyTurntableWheelSurfView dailyTurntableWheelSurfView;
    public ImageView goIv;
    public TextView leftTimesTv;
    public TextView tvRefreshTime;
    public CardView adBannerCard;
    /**
     * Coin amount chosen by chooseRewardType for a coin result and sent by requestDailyCoinReward.
     */
    public int pendingCoins = 0;
    /**
     * Refresh-time text such as "明日 00:00", built by updateRefreshTime and used in the
     * out-of-spins toast.
     */
    public String refreshTimeText;
    public Unbinder unbinder;
    /**
     * Interstitial loader from the last ad-result spin; onSpinResult only shows it when it is
     * non-null.
     */
    public AdManager.AdLoader adLoader;
    /**
     * True while a spin or its result dialog is in progress, so onGoClick ignores extra taps.
     */
    public boolean spinning = false;
    /**
     * 转盘结果，0-金币；1-信息流广告；2-宝箱
     */
    public int type = 1;
    /**
     * Set by exitPage before it finishes, so the finish() override then really closes instead of
     * starting the exit flow again.
     */
    public boolean exiting = false;

    /**
     * Static forwarders so that helper callbacks holding only the activity can reach these
     * instance methods.
     */
    public static void callOnSpinResult(DailyTurntableActivity activity) {
        activity.onSpinResult();
    }

    public static void callOnGoClick(DailyTurntableActivity activity) {
        activity.onGoClick();
    }

    public static void callStartSpin(DailyTurntableActivity activity) {
        activity.startSpin();
    }

    public static void callRecordTimesUsed(DailyTurntableActivity activity) {
        activity.recordTimesUsed();
    }

    /**
     * 判断是否所有的次数都使用完了
     */
    public static boolean isAllTimesUsed() {
        // The total falls back to the current config value when no daily total has been stored
        // yet.
        int allTimes = SpHelper.getInt("sp_lottery_turntable_all_times",
                FloatCoinConfig.getAllTimes());
        int usedTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        if (usedTimes >= allTimes) {
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Without this pass-through, exitPage's own finish() call would loop back into the exit
        // guide.
        if (exiting) {
            super.finish();
            return;
        }
        // When the guide dialog is shown, its confirm action dismisses it and leaves with
        // alreadyOpenMain = true, which returns to MainActivity.
        boolean show = ActExitGuideDialog.showIfNeeded(this, 2, dialog -> {
            dialog.dismiss();
            exitPage(true);
        });
        if (!show) {
            exitPage(false);
        }
    }

    /**
     * Counts one used spin and redraws the remaining-spins label and refresh time.
     */
    public final void recordTimesUsed() {
        int curTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        SpHelper.putInt("sp_lottery_turntable_used_times", curTimes + 1);
        initView();
    }

    public final void requestDailyCoinReward() {
        // Asks the server for pendingCoins under the daily turntable task; TaskRewardCallback
        // receives the outcome.
        ApiClient.requestReward(this, "lottery_turntable_task", pendingCoins,
                0, "天天转金币", new TaskRewardCallback(this));
    }


    public final void onGoClick() {
        if (spinning) {
            return;
        }
        // Compares against the current config total rather than the stored daily total.
        int usedTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        if (usedTimes >= FloatCoinConfig.getAllTimes()) {
            ToastUtil.show("次数已用完，请" + refreshTimeText + "再来吧");
        } else {
            tryShowRewardVideo();
        }

    }

    public final void initData() {
        // Runs the day reset before initView reads the counts and day stamp, so a new day's page
        // starts from zero used spins.
        resetDailyIfNeeded();
        // 提前预加载激励视频
        RewardVideoHelper.preload(AdSlots.getRewardSlotId(), this);
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // 从本地获取次数信息
        int allTimes = SpHelper.getInt("sp_lottery_turntable_all_times", FloatCoinConfig.getAllTimes());
        int usedTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        // For example, with a total of 10 and 3 used, the label shows "剩余次数:7".
        leftTimesTv.setText("剩余次数:" + (allTimes - usedTimes));

        updateRefreshTime();
    }

    public final void onSpinResult() {
        // Set for every result type, not just when the last spin is used.
        allTimesUsed = true;
        if (type == 0) {
            // The coin result does not count the spin or clear spinning here; TaskRewardCallback
            // gets the activity for that follow-up.
            requestDailyCoinReward();
        } else if (type == 1) {
            recordTimesUsed();
            FullFLAdDialog dialog = new FullFLAdDialog(this);
            if (adLoader != null) dialog.showAd(adLoader);
            // Clearing spinning only on dismiss keeps the go button blocked while the ad dialog is
            // open.
            dialog.setOnDismissListener(di -> spinning = false);
        } else {
            recordTimesUsed();
            // 宝箱奖励
            Dialog dialog;
            dialog = new DailyTurntableBoxCoinDialog(this, isBoxCoin);
            dialog.show();
            dialog.setOnDismissListener(di -> spinning = false);
            // Alternates the box style so the next box dialog uses the other layout.
            isBoxCoin = !isBoxCoin;
            // 转盘的是否弹过宝箱奖励弹窗
            SpHelper.putBoolean("sp_show_box_dialog", true);
        }
    }

    public final void startSpin() {
        // 按钮缩放动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.lottery_scale_anim);
        animation.setInterpolator(new LinearInterpolator());
        goIv.startAnimation(animation);
        // 决定转盘结果
        type = chooseRewardType();
        if (type == 0) {
            // Coin results stop on sector 1, while box results and loaded ads stop on sector 2.
            dailyTurntableWheelSurfView.spinTo(1);
            spinning = true;
        } else if (type == 1) {
            // The ad result turns the wheel only after the interstitial has loaded, inside
            // requestAdSpin's callback.
            requestAdSpin();
        } else {
            dailyTurntableWheelSurfView.spinTo(2);
            spinning = true;
        }
    }

    public final int chooseRewardType() {
        //判断是否可以随机出宝箱（前9次未出现过 第10次必出）
        int curTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        boolean showBoxDialog = SpHelper.getBoolean("sp_show_box_dialog", false);
        // For example, with 9 spins already used and no box seen today, the tenth spin is always a
        // box.
        if (!showBoxDialog && curTimes == 9) return 2;
        // The local value shadows the field, and it is copied into the field only for a coin
        // result.
        int pendingCoins = FloatCoinConfig.getPendingCoins();
        if (pendingCoins == 0) {
            // With no coins configured, RandomHelper.randomChance(10) chooses between a box (2)
            // and an ad (1).
            return RandomHelper.randomChance(10) ? 2 : 1;
        }
        this.pendingCoins = pendingCoins;
        return 0;
    }

    public final void bindRotateListener() {
        // Connects the wheel's rotation events to this activity through
        // DailyTurntableRotateListener.
        dailyTurntableWheelSurfView.setDailyTurntableRotateListener(
                new DailyTurntableRotateListener(this));
    }

    public final void requestAdSpin() {
        // The loading indicator stays up until the loader callback fires with success or failure.
        showLoading("");
        String adSlotId = AdSlots.getInterstitialSlotId();
        adLoader = AdManager.getInstance().load(this, adSlotId, AdConfigFactory.create(this, adSlotId));
        adLoader.setCallback(isSuccess -> {
            if (isSuccess) {
                dismissLoading();
                spinning = true;
                dailyTurntableWheelSurfView.spinTo(2);
            } else {
                dismissLoading();
                ToastUtil.show("网络异常，请稍后再试...");
                // On failure the wheel never turns and no spin is counted, so the user can tap
                // again.
                spinning = false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_turntable_act_layout);
        // Binding fills the view fields, so it must run before initView and bindRotateListener use
        // them.
        unbinder = ButterKnife.bind(this);

        initData();
        initView();
        bindRotateListener();

        // Sets the static flag from the stored counts, which initData may just have reset.
        allTimesUsed = isAllTimesUsed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

    public final void resetDailyIfNeeded() {
        // The day stamp is stored as a millisecond string; the default "0" parses to 0.
        String datetime = SpHelper.getString("sp_lottery_turntable_date", "0");
        long lastOpenTime = 0;
        try {
            lastOpenTime = Long.parseLong(datetime);
        } catch (NumberFormatException ignored) {
        }
        // On a new day, this writes the current time as the new stamp and resets every per-day
        // counter together.
        if (FloatCoinConfig.isNewDay(lastOpenTime)) {
            SpHelper.putString("sp_lottery_turntable_date",
                    "" + DateUtil.now().getTime());
            // 使用次数清零
            SpHelper.putInt("sp_lottery_turntable_used_times", 0);
            SpHelper.putInt("sp_lottery_turntable_all_times",
                    FloatCoinConfig.getAllTimes());
            SpHelper.putInt("sp_lottery_turntable_preshowrv_times", 0);
            // The number of spins between rewarded videos is re-rolled to 4 or 5 for the new day.
            SpHelper.putInt("sp_lottery_turntable_needshowrv_times",
                    RandomHelper.randomPick(new Integer[]{4, 5}));
            //新的一天重置宝箱弹窗标记
            SpHelper.putBoolean("sp_show_box_dialog", false);
        }
    }

    public final void tryShowRewardVideo() {
        // Resets first, so a page left open past the day change pays out against the new day's
        // counts.
        resetDailyIfNeeded();
        int curTimes = SpHelper.getInt("sp_lottery_turntable_used_times", 0);
        int lastShowRvTimes = SpHelper.getInt("sp_lottery_turntable_preshowrv_times", 0);
        int needShowRvTimes = SpHelper.getInt("sp_lottery_turntable_needshowrv_times", 5);
        DatiLog.log("curTimes=" + curTimes
                + " preShowRvTimes=" + lastShowRvTimes
                + " showRvTimes=" + needShowRvTimes);
        // For example, with 7 used, a video last shown at 3 and a gap of 4, 4 <= 7 - 3 holds and a
        // video is offered.
        if (needShowRvTimes <= curTimes - lastShowRvTimes) {
            boolean shown = RewardVideoHelper.show(AdSlots.getRewardSlotId(), this,
                    new DailyTurntableVideoCallback(this));
            if (shown) {
                // 记录本次展示时的使用次数
                SpHelper.putInt("sp_lottery_turntable_preshowrv_times", curTimes);
                SpHelper.putInt("sp_lottery_turntable_needshowrv_times",
                        RandomHelper.randomPick(new Integer[]{4, 5}));
                // After a shown video this method does not spin; DailyTurntableVideoCallback gets
                // the activity to continue.
                return;
            }
        }

        // Reached when no video is due or the video could not be shown, so the spin goes ahead
        // directly.
        startSpin();
    }

    public final void updateRefreshTime() {
        String datetime = SpHelper.getString("sp_lottery_turntable_date", "0");
        // Reads the stamp written by resetDailyIfNeeded, which onCreate runs before initView.
        long lastTime = Long.parseLong(datetime);
        Date now = DateUtil.now();
        Date lastDate = FloatCoinConfig.getRefreshDate(lastTime);
        StringBuffer buffer = new StringBuffer();
        StringBuffer refreshBuffer = new StringBuffer();
        // The prefix is "明日" when the refresh date falls on another day than now, and "今日"
        // otherwise.
        if (!DateUtil.isSameDay(now, lastDate)) {
            buffer.append("明日 ");
            refreshBuffer.append("明日 ");
        } else {
            buffer.append("今日 ");
            refreshBuffer.append("今日 ");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String timeStr = sdf.format(lastDate);
        // For example, a refresh at 00:00 tomorrow with 10 daily spins gives "明日 00:00 另赠10 次".
        buffer.append(timeStr).append(" 另赠").append(FloatCoinConfig.getAllTimes() + "").append(" 次");
        refreshTimeText = refreshBuffer.append(timeStr).toString();
        tvRefreshTime.setText(buffer.toString());
    }


    /**
     * Click target for both buttons; the generated binding sends both the back and go views here.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Goes through the overridden finish(), so the back button also gets the exit
                // guide flow.
                finish();
                break;
            case R.id.go_iv:
                // 转盘开始标识
                Map<String, String> params = new HashMap<>();
                params.put("from", "下按钮");
                Analytics.getInstance().onEvent("turntable_task_click_run", params);
                onGoClick();
                break;
        }

    }

    public static void callRequestCoinRewardForTask(DailyTurntableActivity activity, String taskId, int coinReward) {
        activity.requestCoinRewardForTask(taskId, coinReward);
    }

    public static void launch(Context context, String from, String source) {
        //打开页面时发送加载广告事件
        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.LOAD_AD, source));
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        Analytics.getInstance().onEvent("turntable_task_click_enter", params);
        Intent starter = new Intent(context, DailyTurntableActivity.class);
        // The source extra is only added when it is non-empty, so exitPage can read null;
        // TextUtils.equals then treats it as not from the guide.
        if (!TextUtils.isEmpty(source)) starter.putExtra("LAUNCH_FROM_NAME", source);
        context.startActivity(starter);
    }

    public final void exitPage(boolean alreadyOpenMain) {
        String launchFrom = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        //退出页面时发送展示广告事件
        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.SHOW_AD, launchFrom));
        // A page opened from the exit guide dialog returns to MainActivity instead of only
        // closing.
        boolean needOpenMain = TextUtils.equals(launchFrom,
                ActExitGuideDialog.class.getCanonicalName());
        exiting = true;
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task, including this page.
        if (alreadyOpenMain || needOpenMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    public final void requestCoinRewardForTask(String taskId, int coinReward) {
        // Sends the task id with the fixed value 2; CoinRewardCallback keeps coinReward for
        // handling the response.
        ApiClient.doubleCoin(this, "lottery_turntable_task", taskId,
                2, "天天转金币", new CoinRewardCallback(this, coinReward));
    }

}
