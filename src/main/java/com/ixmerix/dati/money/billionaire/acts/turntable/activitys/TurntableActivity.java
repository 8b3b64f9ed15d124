/*
 * Runs the turntable lottery screen for the activity id passed in the launching intent, and its
 * static helpers pick which activity to open. onCreate reads that id and binds views, then shows
 * the schedule, binds the remote config to images and the wheel, and wires the exchange entry.
 * setPanelData fills prizeIndexMap, which startLottery later uses to turn a returned prize id into
 * a wheel slot. A tap on the go button passes a click throttle, then a gate on today's draw count,
 * then a cooldown or chance check, and reaches startLottery, which requests a prize and spins the
 * panel. finish is overridden so leaving first offers an exit guide and may route back to
 * MainActivity.
 */
package com.ixmerix.dati.money.billionaire.acts.turntable.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity._BaseActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableCoolingDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.ixmerix.dati.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActExchangeConfig;
import unnamed.ActRemoteConfig;
import unnamed.ActRepository;
import unnamed.ActSchedule;
import unnamed.ActUrls;
import unnamed.AdEvent;
import unnamed.Analytics;
import unnamed.CircleCropTransform;
import unnamed.DateUtils;
import unnamed.EventBusHelper;
import unnamed.ExchangeItem;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.LuckyUserAdapter;
import unnamed.LuckyUserLayoutListener;
import unnamed.LuckyUserScrollTask;
import unnamed.LotteryCountCallback;
import unnamed.PanelItem;
import unnamed.PanelResultCallback;
import unnamed.RewardVideoHelper;
import unnamed.SpHelper;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.TurntableHelper;
import unnamed.TurntableItemDecoration;
import unnamed.TurntableNotStartDialog;
import unnamed.TurntablePrizeAdapter;

public class TurntableActivity extends _BaseActivity {

    //以下视图由ButterKnife绑定
    public ConstraintLayout clActExchange;

    public RecyclerView recyclerView;

    public ImageView summerTitle;

    public TextView summerLotteryChanceTextView;

    public TextView startTimeTextView;

    public TextView exchangeTimeTextView;

    public ImageView nineWheelBg;

    public ImageView ivActBg;

    public View vCover;

    public ImageView collectTitleIV;

    public RecyclerView luckyUserRecyclerView;
    /**
     * Index for the lucky-user strip; only initialized here and read or written by outside helpers
     * through getScrollPosition and setScrollPosition.
     */
    public int scrollPosition = 0;
    /**
     * Read from the ACT_ID extra in onCreate before initView runs, because initView builds both
     * adapters with it; almost every helper call below is keyed on it.
     */
    public String actId;

    /**
     * Prize id to wheel slot index, e.g. prizes [A, B, C] give {A:0, B:1, C:2}. Stays null until
     * setPanelData gets a non-empty list, and each such call replaces it whole.
     */
    public Map<String, Integer> prizeIndexMap;
    /**
     * Static, so the value is shared by every instance; showActSchedule computes it and each
     * lottery tap sets it to true.
     */
    public static boolean canShowActsDialog = false;

    //由ButterKnife绑定
    public TurntableCircleLuckyMonkeyPanelView luckyPanelView;

    //用户名数据
    public static final String[] LUCKY_USER_NAMES = new String[]{
            "赵***",
            "晚风轻拂",
            "游客k2m8q1zd",
            "青禾***",
            "游客p7x3n0ca",
            "游客w4e9r2ty",
            "游客3ub6jk1o",
            "游客h8d2sa5v",
            "游客m1c7fq0e",
            "游客6gzt3wbl",
            "山间月***",
            "云淡风***",
            "游客9rk4xm2a",
            "游客q0v5ne8s",
            "游客bd3lp7uy",
            "游客14tj9hcz",
            "孙***",
            "游客y6wq2fo8",
            "星河灿***",
            "晴天小***",
            "游客5mx8kd0r",
            "游客2ap7s9gh",
            "安然***",
            "游客8vnb1ceq",
            "游客tz6m4jly",
            "游客e3hq8uwk",
            "顺心顺***",
            "海阔天空***",
            "游客ck5r0dxn",
            "游客f9s2owpi",
            "游客71gh6ezb",
            "游客nu4y8tqa",
            "游客ja0wk3ms",
            "°微光***",
            "悠闲大叔***",
            "游客r8b1yc5f",
            "游客xo2v7lgd",
            "B~甜心果***",
            "游客6kdp9qhw",
            "小雨***",
            "游客g5ua3nrz",
            "游客mi8e0tbc",
            "游客ql7f2xvy",
            "游客sy4j6hke",
            "游客09wd5zpo",
            "游客vh3c8mra",
            "周桐***",
            "游客4bt1kx9n",
            "游客oe6r3sdq",
            "游客zc2p8ylf",
            "游客ha7m0gwu",
            "游客lk1v5ej3",
            "游客dp9q4atx",
            "游客ry5b2nmo",
            "游客wf8i6csg",
            "游客ux0h3lzk",
            "游客2qe7jt4d",
            "林间***",
            "游客85yz1vhr",
            "游客kn3a9pwe",
            "游客tc6o2bfm",
            "追光***",
            "游客je4x7sui",
            "微笑***",
            "游客ab8n5kqz",
            "游客iy3w0dgc",
            "游客pm6t9fhl",
            "游客7rj2uez5",
            "游客c0gq4vyb",
            "游客sn9k1mxo",
            "游客3dh8twaf",
            "游客bz5l0ipr",
            "游客6ue2cqjn",
            "随风而***",
            "游客vo1g7skd",
            "游客4xm9raey",
            "游客62fp3whc",
            "时光匆***",
            "游客nq8d5ozt",
            "游客yk0b6jla",
            "游客f3tv2mue",
            "游客gw7c4hsp",
            "听雨看花***",
            "半夏微***",
            "sunny...",
            "游客ls5e9xqo",
            "游客ra2n6dkv",
            "游客815302mz",
            "豆豆***",
            "游客hy4p8cjt",
            "风清云***",
            "游客ub1z5gwe",
            "郑一***",
            "游客37kc0oys",
            "游客dl6f9hnb",
            "韩****",
            "游客ze2m7qar",
            "游客5ix4vtpk",
            "随缘***",
            "游客8wo3cdbh",
            "游客4na9ufle",
            "天天开心***",
            "平常心态***",
            "游客9ks1jgxm",
            "北方汉***",
            "小***",
            "游客vf0r6eib",
            "游客ot3y8wzq",
            "游客pj5h2lcn",
            "游客em9u7sad",
            "游客xb2d0rko",
            "游客cw6q3fjy",
            "游客ig8z1tvh",
            "游客un4k9mep",
            "游客1hw7bosx",
            "游客ry3c5ngl",
            "幸运常在***",
            "游客5vm2xqja",
            "游客70tl4ebk",
            "游客so9g6ryd",
            "游客ak1f8hwz",
            "游客dh7n3upc",
            "游客38xv0qim",
            "游客nz4o2jsf",
            "游客wt6e9kbl",
            "笑口常开***",
            "游客gm0a5dyr",
            "游客jb8s1coe",
            "王小***",
            "游客qr5w2xnt",
            "游客e9f7zkuh",
            "游客lu3y0bmg",
            "游客4cj8adsv",
            "游客ph6t1qoi",
            "游客yz2n9rwe",
            "游客ko7d4lfa",
            "游客x1bg5uct",
            "吴****",
            "游客fs3m8jyq",
            "游客620kvhzo",
            "游客tw9e4pdx",
            "游客b57crnlg",
            "游客0qa6imue",
            "游客hv1t3szk",
            "家有萌娃***",
            "游客dc8y5wfo",
            "游客oj2k7tlb",
            "游客uq4s9gan",
            "游客ma6z0rev",
            "游客7yf3hxci",
            "游客gk5p1dwm",
            "游客3s8blquz",
            "游客rh0n6kjt",
            "游客cv7e2ayo",
            "游客29gx4fms",
            "游客wz1i8dop",
            "游客460lbtec",
            "游客yo3k9vhr",
            "游客ej6u0wqn",
            "游客mb2s7pxl",
            "游客5dra8zcf",
            "游客8gcu3nty",
            "游客kl9j4weo",
            "游客vp0h6mbs",
            "游客ti3q1kxd",
            "游客2nyf7ogw",
            "游客51az8rju",
            "游客q4830vhe",
            "追梦『***",
            "游客ib5w2csl",
            "游客6ma9xdqt",
            "游客zf1r7ekp",
            "安静***",
            "游客oh4n8gvu",
            "游客9ty2lsbm",
            "游客cq7d0wja",
            "游客ex3k5znr",
            "游客lg8v1hfo",
            "游客s2pm6ytc",
            "游客164wqbdz",
            "游客7hj3cxul",
            "游客rv9o4kae",
            "游客nb0t8sgi",
            "游客ws5y2fmq",
            "游客ad6h7lvz",
            "游客3kr0ujxe",
            "游客yp2c9dnt",
            "游客8203mhkw",
            "游客fj4s6aiy",
            "游客qz1b5ovr",
            "游客ut7g8cek",
            "陈****",
            "游客hm9l3zpd",
            "游客bx5w0nrg",
            "游客5oj7tqca",
            "游客dk2y4evs",
            "游客ri6f8mub",
            "游客kw3p1xjh",
            "游客ne0z9lyt"
    };

    /**
     * Arrays.asList gives a fixed-size list backed by the static array, so the adapter sees the
     * same names on every call.
     */
    public final List<String> getLuckyUserNames() {
        return Arrays.asList(LUCKY_USER_NAMES);
    }

    /**
     * Kept so onDestroy can remove the pending scroll task from the list view's message queue.
     */
    public Runnable scrollRunnable;

    /**
     * 初始化抽奖用户名跟随滚动
     */
    public final void initLuckyUserScroll() {
        LuckyUserAdapter adapter = new LuckyUserAdapter(getLuckyUserNames(), actId);
        luckyUserRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        luckyUserRecyclerView.setAdapter(adapter);
        luckyUserRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LuckyUserLayoutListener(this));
        scrollRunnable = new LuckyUserScrollTask(this);
        // The first scroll step starts 2200 ms after setup; the layout listener and the task both
        // hold this activity.
        luckyUserRecyclerView.postDelayed(scrollRunnable, 2200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses recyclerView and vCover.
        setContentView(getLayoutId());
        actId = getIntent().getStringExtra("ACT_ID");
        ButterKnife.bind(this);
        initView();
        // Order matters: showActSchedule may call refreshLotteryChance, which needs
        // turntableAdapter from initView, and bindActRemoteConfig is what fills prizeIndexMap for
        // later draws.
        showActSchedule(actId);
        bindActRemoteConfig(actId);
        bindExchangeEntry(actId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delayed scroll task so it cannot fire against a destroyed screen.
        if (scrollRunnable != null) {
            if (luckyUserRecyclerView != null) {
                luckyUserRecyclerView.removeCallbacks(scrollRunnable);
            }
        }
    }

    public void onViewClicked(View view) {
        // Dispatches by view id: the reward button logs an event and opens the prize record
        // dialog, the rule button opens the rules dialog, and any other id does nothing.
        switch (view.getId()) {
            case R.id.summer_reward:
                Analytics.getInstance().onEvent("lottery_my_gift");
                new TurntablePrizeRecordDialog(TurntableActivity.this, actId).showDialog();
                break;
            case R.id.summer_rule:
                new TurntableActivityRuleDialog(this, actId).showDialog();
                break;
            default:
                break;
        }
    }

    public void onViewClicked() {
        // Goes through the overridden finish, so the exit guide still applies to this close
        // button.
        finish();
    }

    /**
     * False until finishToMain runs. Once true, finish closes for real; without it the finish call
     * inside finishToMain would re-enter the guide logic.
     */
    public boolean exitConfirmed = false;
    @Override
    public void finish() {
        //退出引导
        if (!exitConfirmed) {
            // showIfNeeded returns false when it shows no guide, and then the screen exits normally.
            // If the guide is confirmed, the exit goes to the exchange page through MainActivity.
            if (!ActExitGuideDialog.showIfNeeded(this, 1, (dialog) -> {
                dialog.dismiss();
                finishToMain(true);
            })) {
                finishToMain(false);
            }
        } else {
            // Reached on the second pass, after finishToMain has set exitConfirmed.
            super.finish();
        }
    }

    public final void finishToMain(boolean isToExchangePage) {
        // The source name is the LAUNCH_FROM_NAME extra, which is null when launchActivity got an
        // empty name.
        String launchFromName = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.SHOW_AD, launchFromName));
        boolean shouldOpenConvertView = TextUtils.equals(launchFromName, ActExitGuideDialog.class.getCanonicalName());
        // Set before any nested finish call so that call takes the super.finish branch instead of
        // showing the guide again.
        exitConfirmed = true;
        // A launch from TurntableActsActivity always just closes, even when isToExchangePage is
        // true, since this check comes first.
        if (TextUtils.equals(TurntableActsActivity.class.getCanonicalName(), launchFromName)) {
            finish();
        } else if (isToExchangePage || shouldOpenConvertView) {
            Intent intent = new Intent(this, MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
            // forward and the activities above it, this one included, are closed; this branch does
            // not call finish itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    public static void launchActivity(Activity from, String actId, String enterFrom, String launchFromName) {
        // Posts a LOAD_AD event for the source before opening, and logs lottery_entry with the
        // entry point under the enter key.
        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.LOAD_AD, launchFromName));
        Map<String, String> params = new HashMap<>();
        params.put("enter", enterFrom);
        Analytics.getInstance().onEvent("lottery_entry", params);
        Intent intent = new Intent(from, TurntableActivity.class);
        intent.putExtra("ACT_ID", actId);
        // The extra is added only when non-empty, so the receiver reads null for an empty source
        // name.
        if (!TextUtils.isEmpty(launchFromName)) {
            intent.putExtra("LAUNCH_FROM_NAME", launchFromName);
        }
        from.startActivity(intent);
    }

    /**
     * Picks one activity in three tiers: the first schedule online now whose end is not today,
     * else the future schedule starting soonest, else the past schedule started most recently.
     * With none of these it shows a toast.
     */
    public static void launchNearestAct(Activity from, String enterFrom, String launchFromName) {
        List<ActSchedule> schedules = ActRepository.getInstance().getSchedules();
        List<ActSchedule> futureSchedules = new ArrayList<>();
        List<ActSchedule> passedSchedules = new ArrayList<>();
        if (schedules != null && !schedules.isEmpty()) {
            for (ActSchedule schedule : schedules) {
                try {
                    Date startTime = ActSchedule.DATE_FORMAT.parse(schedule.startTime);
                    Date endTime = ActSchedule.DATE_FORMAT.parse(schedule.endTime);
                    Date currentTime = TimeUtils.now();
                    // Both bounds are strict, so a schedule whose start or end equals now exactly
                    // is not online.
                    boolean actIsOnline = currentTime.after(startTime) && currentTime.before(endTime);
                    // 优先检测是否有在线的act
                    if (actIsOnline && !TimeUtils.isSameDay(currentTime, endTime)) {
                        // 如果发现了在线的nineWheel activity
                        launchActivity(from, schedule.actId, enterFrom, launchFromName);
                        return;
                    } else {
                        // For example, at 10:00 a schedule starting at 12:00 goes to future and
                        // one that started at 08:00 goes to passed; one starting exactly now goes
                        // to neither list.
                        if (startTime.after(currentTime)) {
                            futureSchedules.add(schedule);
                        }
                        if (startTime.before(currentTime)) {
                            passedSchedules.add(schedule);
                        }
                    }
                } catch (final Exception e) {
                    // A schedule with an unparsable date is logged and skipped, and the loop moves
                    // to the next one.
                    Log.d("=actlog=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
                }
            }
        }
        //找离当前时间最近的一个
        String nearestOnlineActId = null;
        // Keeps the smallest positive start distance. Example: starts 2 h and 30 min away give
        // 7200000 and then 1800000 ms, so the second wins. Ties keep the earlier entry because the
        // comparison is strict.
        long onlineActDistance = 0;
        for (ActSchedule schedule : futureSchedules) {
            try {
                Date startTime = ActSchedule.DATE_FORMAT.parse(schedule.startTime);
                Date currentTime = TimeUtils.now();
                if (TextUtils.isEmpty(nearestOnlineActId)) {
                    nearestOnlineActId = schedule.actId;
                    onlineActDistance = startTime.getTime() - currentTime.getTime();
                } else {
                    long late = startTime.getTime() - currentTime.getTime();
                    if (onlineActDistance > late) {
                        nearestOnlineActId = schedule.actId;
                        onlineActDistance = late;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nearestOnlineActId)) {
            launchActivity(from, nearestOnlineActId, enterFrom, launchFromName);
            return;
        }
        //如果没有找到则找已过去的最近活动
        String nearestOfflineActId = null;
        // Same tie rule, but the distance is time since start, so the smallest value is the
        // schedule that started most recently.
        long offlineActDistance = 0;
        for (ActSchedule schedule : passedSchedules) {
            try {
                Date startTime = ActSchedule.DATE_FORMAT.parse(schedule.startTime);
                Date currentTime = TimeUtils.now();
                if (TextUtils.isEmpty(nearestOfflineActId)) {
                    nearestOfflineActId = schedule.actId;
                    offlineActDistance = currentTime.getTime() - startTime.getTime();
                } else {
                    long late = currentTime.getTime() - startTime.getTime();
                    if (offlineActDistance > late) {
                        nearestOfflineActId = schedule.actId;
                        offlineActDistance = late;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(nearestOfflineActId)) {
            launchActivity(from, nearestOfflineActId, enterFrom, launchFromName);
            return;
        }
        //没有可用活动,提示活动正在来的路上
        ToastUtil.show("主上, 活动正在火速赶来的路上~");
    }

    /**
     * 触发抽奖
     */
    public static void triggerLottery(TurntableActivity activity) {
        // Calls startLottery directly, skipping the throttle, count and cooldown gates of
        // onLotteryClick.
        activity.startLottery();
    }

    //以下方法供外部监听器访问界面状态
    public static float convertDpToPx(TurntableActivity activity, Resources resources, float dp) {
        return activity.dpToPx(resources, dp);
    }

    public static RecyclerView getLuckyUserRecyclerView(TurntableActivity activity) {
        return activity.luckyUserRecyclerView;
    }

    public static int getScrollPosition(TurntableActivity activity) {
        return activity.scrollPosition;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public static int setScrollPosition(TurntableActivity activity, int position) {
        activity.scrollPosition = position;
        return position;
    }

    public static String getActId(TurntableActivity activity) {
        return activity.actId;
    }

    public static void updateLotteryChance(TurntableActivity activity) {
        activity.refreshLotteryChance();
    }

    public final void onLotteryClick(View view) {
        // The throttle runs first and records every tap, so even a tap rejected later still resets
        // the 500 ms window.
        if (isDoubleClick()) {
            return;
        }
        canShowActsDialog = true;
        // A tap during a spin is ignored, but only after canShowActsDialog has already been set.
        if (luckyPanelView.isRotating()) {
            return;
        }
        //点击抽奖
        Analytics.getInstance().onEvent("lottery_click");
        //获取当前是第几次抽奖
        int playTimes = TurntableHelper.getDrawTimesToday(actId);
        if (playTimes == 11) {
            // 本次是第12次抽奖
            Analytics.getInstance().onEvent("lottery_finish_12_times");
        }
        if (playTimes == 12) {
            ToastUtil.show("今日抽奖次数已达上限,您不能再抽奖了");
            return;
        } else if (playTimes == 13) {
            //游戏尚未开启,提示用户
            ToastUtil.show("活动还未开启!");
            return;
        } else if (playTimes < 3) {
            // 最初的几次抽奖不限条件
            startLottery();
        } else if (playTimes == 6 || playTimes == 9) {
            // 第6、9次抽奖需要等待冷却时间
            Long prePlayTime = SpHelper.getLong("prePlayNineWheelTime", 0L);
            long duration = DateUtils.currentTimeMillis() - prePlayTime;
            long distance = TurntableHelper.getLotteryIntervalMs(actId) - duration;
            if (distance < 0) {
                drawLottery(true);
            } else {
                // 冷却未结束,提示剩余时间
                new TurntableCoolingDialog(this, distance, actId).showDialog();
            }
        } else {
            if (playTimes == 3) {
                drawLottery(false);
            } else {
                drawLottery(true);
            }
        }
    }

    public final void drawLottery(boolean adTaskStep) {
        // With a chance left it draws at once; otherwise the dialog offers ways to get more, and
        // adTaskStep is passed on to it.
        if (TurntableHelper.hasLotteryChance(actId)) {
            // 当前抽奖余量, 直接抽奖
            startLottery();
        } else {
            //弹出抽奖选项弹窗
            TurntableGetLotteryCountDialog drawLotteryDialog = new TurntableGetLotteryCountDialog(this, actId);
            drawLotteryDialog.setLotteryCountCallback(new LotteryCountCallback(this));
            drawLotteryDialog.showDialog(adTaskStep, this);
        }
    }

    /**
     * 显示剩余抽奖次数并请求抽奖结果
     */
    public final void startLottery() {
        // The shown count is lowered by one for the draw now starting. Example: 4 draws so far
        // give 12 - 4 = 8, shown as 7; at 12 or more it shows 0.
        int playTimes = TurntableHelper.getDrawTimesToday(actId);
        int lotteryChance = 12 - playTimes;
        if (lotteryChance <= 0) {
            lotteryChance = 0;
        } else {
            lotteryChance--;
        }
        summerLotteryChanceTextView.setText(String.valueOf(lotteryChance));
        showLoading("正在加载中...");
        // The id is captured for the request, so the callback uses the value current at tap time.
        final String currentActId = actId;
        TurntableHelper.getAwardOfLottery(this, currentActId, (item, err) -> {
            //抽奖数据请求完毕
            dismissLoading();
            if (item != null) {
                // A config that came after onCreate is bound now, so the panel has the prize.
                if (prizeIndexMap == null) {
                    bindActRemoteConfig(actId);
                }
                //动画效果
                luckyPanelView.startRotate(prizeIndexMap.get(item.id), new PanelResultCallback(this, item));
            } else {
                // On failure the real count replaces the pre-lowered one, and the error text is
                // shown.
                refreshLotteryChance();
                ToastUtil.show(err);
            }
        });
        //记录上次抽奖时间
        SpHelper.putLong("prePlayNineWheelTime", DateUtils.currentTimeMillis());
    }

    public void initView() {
        //显示loading
        showLoading("加载中");
        //初始化跟随滚动
        luckyUserRecyclerView = findViewById(R.id.lucky_user_scroll_RecyclerView);
        initLuckyUserScroll();
        // The go button is wired by id here rather than through the ButterKnife bindings.
        findViewById(R.id.nine_wheel_go).setOnClickListener(this::onLotteryClick);
        //图文列表
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        turntableAdapter = new TurntablePrizeAdapter(this, actId);
        recyclerView.addItemDecoration(new TurntableItemDecoration(this));
        recyclerView.setAdapter(turntableAdapter);
        recyclerView.postDelayed(() -> {
            //隐藏遮罩
            vCover.setVisibility(View.GONE);
            dismissLoading();
        }, 1000);
    }

    /**
     * Created in initView; refreshLotteryChance calls refresh on it, so it must exist before
     * showActSchedule runs.
     */
    public TurntablePrizeAdapter turntableAdapter;

    /**
     * 显示每次活动的时间
     *
     * @param actId curActId
     */
    public void showActSchedule(final String actId) {
        Date startDate = TurntableHelper.getActivityStartTime(actId);
        Date endDate = TurntableHelper.getActivityEndTime(actId);
        Date exchangeDate = TurntableHelper.getPrizeStartTime(actId);
        Date lockDate = TurntableHelper.getPrizeEndTime(actId);
        // Only a missing start date ends early; in that case no times, flag, dialog or page update
        // are applied.
        if (startDate == null) {
            return;
        }
        long startTs = startDate.getTime();
        long endTs = endDate.getTime();
        long excTs = exchangeDate.getTime();
        long lockTs = lockDate.getTime();
        String duration = String.format("抽奖时间：%1$s-%2$s", DateUtils.format(startTs, DateUtils.DT_YMD_HM), DateUtils.format(endTs, DateUtils.DT_YMD_HM));
        startTimeTextView.setText(duration);
        exchangeTimeTextView.setText(String.format("兑奖时间%1$s", DateUtils.format(excTs, DateUtils.DT_YMD_HM)));
        //活动验证
        Date curDate = TimeUtils.now();
        // True from the start of drawing until the prize period ends; outside that window
        // canShowActsDialog is always true.
        boolean tokenLockedPeriod = curDate.after(new Date(startTs)) && curDate.before(new Date(lockTs));
        canShowActsDialog = shouldShowActsDialog() || !tokenLockedPeriod;
        //活动状态
        long curTs = DateUtils.toMillis(curDate);
        // Uses the prize end as the close, so drawing dates alone do not close the page. Example:
        // start day 1, drawing end day 3, prize end day 5; on day 4 no dialog shows and the page
        // opens normally.
        boolean shouldShowNotStartDialog = startTs > curTs || lockTs < curTs;
        if (shouldShowNotStartDialog) { // 当前不处于活动时间,显示未开启弹窗
            TurntableNotStartDialog dialog = new TurntableNotStartDialog(this, actId);
            dialog.setActTime(duration);
            dialog.show();
            //隐藏中奖用户滚动列表
            luckyUserRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            //显示中奖用户滚动列表
            luckyUserRecyclerView.setVisibility(View.VISIBLE);
            refreshLotteryChance();
            openActivityPage();
        }
    }

    /**
     * 存在在线活动时,抽奖次数已达上限才返回true;没有在线活动时返回true
     */
    public static boolean shouldShowActsDialog() {
        // Only the first schedule that is online and not ending today decides the result, by
        // whether today's draws reached the daily maximum; parse errors are logged and that
        // schedule is skipped.
        List<ActSchedule> schedules = ActRepository.getInstance().getSchedules();
        if (schedules != null && !schedules.isEmpty()) {
            for (ActSchedule schedule : schedules) {
                try {
                    Date startTime = ActSchedule.DATE_FORMAT.parse(schedule.startTime);
                    Date endTime = ActSchedule.DATE_FORMAT.parse(schedule.endTime);
                    Date currentTime = TimeUtils.now();
                    boolean actIsOnline = currentTime.after(startTime) && currentTime.before(endTime);
                    // 优先检测是否有在线的act
                    if (actIsOnline && !TimeUtils.isSameDay(currentTime, endTime)) {
                        // 如果发现了在线的nineWheel activity,then should show origin acts dialog
                        return TurntableHelper.getDrawTimesToday(schedule.actId) >= TurntableHelper.getMaxTimesPerDay();
                    }
                } catch (final Exception e) {
                    Log.d("=actlog=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
                }
            }
        }
        return true;
    }

    public final float dpToPx(Resources resources, float dp) {
        // The added 0.5 rounds to nearest when a caller casts to int. Example: density 3.0 and 10
        // dp give 30.5, which casts to 30.
        return dp * resources.getDisplayMetrics().density + 0.5F;
    }

    /**
     * 设置面板数据
     */
    public final void setPanelData(List<ExchangeItem> exchangeItems, String actId) {
        // An empty or null list leaves the old map and panel data as they were, so on a first call
        // prizeIndexMap stays null.
        if (exchangeItems == null || exchangeItems.isEmpty()) {
            return;
        }
        List<PanelItem> panelItems = new ArrayList<>();
        prizeIndexMap = new HashMap<>();
        for (int i = 0; i < exchangeItems.size(); i++) {
            ExchangeItem exchangeItem = exchangeItems.get(i);
            PanelItem item = new PanelItem(exchangeItem.name, exchangeItem.image, actId);
            panelItems.add(item);
            // With a duplicate prize id, the later index overwrites the earlier one, while both
            // items stay on the panel.
            prizeIndexMap.put(exchangeItem.id, i);
        }
        luckyPanelView.setData(panelItems);
    }

    public int getLayoutId() {
        return R.layout.turntable_activity_layout;
    }

    public final void openActivityPage() {
        // Opens the URL for this activity id through RewardVideoHelper with this activity as host.
        RewardVideoHelper.open(ActUrls.getActUrl(actId), this);
    }

    public final void refreshLotteryChance() {
        //显示当前用户可继续抽奖的次数
        int playTimes = TurntableHelper.getDrawTimesToday(actId);
        // Unlike startLottery, this shows the count without lowering it and clamps below zero,
        // e.g. a count of 13 gives -1, shown as 0.
        int lotteryChance = 12 - playTimes;
        if (lotteryChance < 0) {
            lotteryChance = 0;
        }
        summerLotteryChanceTextView.setText(String.valueOf(lotteryChance));
        turntableAdapter.refresh();
    }

    public boolean isDoubleClick() {
        long lastClick = lastClickTime;
        long current = System.currentTimeMillis();
        // Taps 500 ms apart or less are throttled, e.g. taps at 1000 and 1400 ms. Each call saves
        // its own time, so taps every 400 ms stay throttled after the first one.
        boolean shouldThrottleCurrentClick = current - lastClick <= 500L;
        lastClickTime = current;
        return shouldThrottleCurrentClick;
    }

    /**
     * Static, so the window is shared by all instances; the initial -1 lets the first tap through.
     */
    public static long lastClickTime = -1;

    /**
     * 绑定远程配置到界面
     *
     * @param actId curActId
     */
    public final void bindActRemoteConfig(final String actId) {
        final ActRemoteConfig config = ActRepository.getInstance().getConfig(actId, ActRemoteConfig.class);
        // Without a config, nothing is bound and prizeIndexMap stays null; startLottery calls this
        // method again for that case.
        if (config == null) {
            ToastUtil.show("对不起,获取远程配置失败,您可以退出重试~");
            return;
        }
        ImageLoader.with(this)
                .load(config.bgUrl)
                .into(ivActBg);
        ImageRequestBuilder<Drawable> nineWheelArchRequest = ImageLoader.with(this)
                .load(config.nineWheelBgUrl);
        // The wheel background is circle-cropped, and the local wheel image is shown while loading
        // and on error.
        nineWheelArchRequest.apply(
                new CircleCropTransform()
                        .placeholder(R.mipmap.turntable_nine_wheel_bg)
                        .error(R.mipmap.turntable_nine_wheel_bg)
        );
        nineWheelArchRequest.into(nineWheelBg);
        ImageLoader.with(this)
                .load(config.titleUrl)
                .into(summerTitle);
        ImageLoader.with(this)
                .load(config.collectTitleUrl)
                .into(collectTitleIV);
        // The strip background is built from the config with 20 passed in.
        luckyUserRecyclerView.setBackground(
                config.createBackground(this, 20)
        );
        // Uses the id stored in the config, not the method's parameter, for the panel items.
        setPanelData(config.prizes, config.actId);
    }

    public final void bindExchangeEntry(String actId) {
        ActExchangeConfig.Entry curAct = TurntableActsActivity.findExchangeEntry(actId);
        // With no exchange entry for this id, the entry is hidden and made non-clickable;
        // otherwise a click opens the exchange screen with the entry's id.
        clActExchange.setVisibility(curAct != null ? View.VISIBLE : View.GONE);
        if (curAct != null) {
            clActExchange.setOnClickListener((view) -> {
                TurntableExchangeActivity.start(this, null, curAct.id);
            });
        } else {
            clActExchange.setClickable(false);
        }
    }
}
