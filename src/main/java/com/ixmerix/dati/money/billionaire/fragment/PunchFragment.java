/*
 * Drives the daily check-in screen. It shows the current or next of twenty check-in slots,
 * progress toward a reward box, a makeup coin that spins while missed slots can be made up, and up
 * to four floating coins that can be claimed for rewards. Each refresh (onResume,
 * onFragmentVisible) re-reads the card list from PunchManager and derives every count again; the
 * only punch state kept between calls is currentPunchSlot, which onPunchClicked sets and
 * doublePunchCoin reads. Floating-coin state lives in SpHelper as a day string, a claimed count, a
 * last-batch timestamp and four per-slot claimed flags: resetFloatCoinDaily clears these on a new
 * day, refreshFloatCoins decides whether a new batch appears, and showFloatCoins fills the
 * unclaimed slots. Reward and doubling requests go through ApiClient with callback objects built
 * from this fragment.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity.PunchActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.ixmerix.dati.money.billionaire.view.HorizontalProgressView;

import java.util.List;

import unnamed.FloatCoinConfig;
import unnamed.UserManager;
import unnamed.PunchCard;
import unnamed.Analytics;
import unnamed.PunchManager;
import unnamed.PunchStatus;
import unnamed.DensityUtils;
import unnamed.DailyRoutineItem;
import unnamed.DateUtils;
import unnamed.PunchCallback;
import unnamed.PunchDoubleCallback;
import unnamed.FloatCoinCallback;
import unnamed.FloatCoinDoubleCallback;
import unnamed.SpHelper;
import unnamed.ToastUtil;
import unnamed.ApiClient;

/**
 * 打卡页：打卡进度、补卡及悬浮金币
 */
public class PunchFragment extends _BaseFragment {

    /**
     * Static forwarders that take the fragment as an argument, so code outside the class can start
     * the doubling and reporting steps.
     */
    public static void doublePunchCoinFor(PunchFragment punchFragment, String watchVideoPlacement) {
        punchFragment.doublePunchCoin(watchVideoPlacement);
    }

    public static void doubleFloatCoinFor(PunchFragment punchFragment, String watchVideoPlacement) {
        punchFragment.doubleFloatCoin(watchVideoPlacement);
    }

    public static void reportFloatCoinFor(PunchFragment punchFragment, int index) {
        punchFragment.reportFloatCoin(index);
    }

    /**
     * The makeup coin's spin. It is kept so that a second start is skipped while the spin runs and
     * so that stop can cancel it.
     */
    public ObjectAnimator rotateAnimator;
    public ImageView bgIv;
    public ImageView boxIv;
    public ImageView finalGiftIv;
    public TextView progressNumTv;
    public HorizontalProgressView progressView;
    public TextView currPunchTv;
    public TextView nextPunchTimeTv;
    public TextView makeUpTimes;
    public ImageView makeupCoinIv;

    /**
     * Indexed by card position: entry i is the background for the i-th of the twenty slots, and
     * showPunchBackground reads it at the position that refreshPunchState picks.
     */
    public int[] punchBgResIds = new int[]{
            R.drawable.punch_get_up, R.drawable.punch_wash, R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_watch_tv, R.drawable.punch_protect_eye, R.drawable.punch_drink,
            R.drawable.punch_lunch_dinner_tea, R.drawable.punch_protect_eye, R.drawable.punch_stretch,
            R.drawable.punch_drink, R.drawable.punch_read_book, R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_watch_tv, R.drawable.punch_protect_eye, R.drawable.punch_lunch_dinner_tea,
            R.drawable.punch_walk, R.drawable.punch_watch_tv, R.drawable.punch_stretch,
            R.drawable.punch_wash, R.drawable.punch_sleep
    }; //保存二十个打卡场景的背景图
    public Unbinder unbinder;
    /**
     * Parallel four-slot arrays. floatCoinGroup[i] is the container that is shown or hidden, and
     * floatCoinTv[i] carries that coin's amount both as text and as a tag that onFloatCoinClick
     * reads back.
     */
    public ConstraintLayout[] floatCoinGroup;
    public TextView[] floatCoinTv;
    public DailyRoutineItem currentPunchSlot = null; //当前要打卡的时间段，如果为空则说明当前时间没有可打卡的时间段

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_punch_layout, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (finalGiftIv != null && finalGiftIv.getAnimation() != null) {
            finalGiftIv.getAnimation().cancel();
            finalGiftIv.clearAnimation();
        }
        stopMakeupCoinRotation();
        // The shake animation on finalGiftIv and the coin rotation are cancelled before
        // unbinding, while the view references are still set.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPunchState(); //更新打卡信息
        refreshFloatCoins(); //更新悬浮金币界面显示状态
        // The makeup coin spins only while at least one card can be made up.
        if (hasMakeUpCard()) {
            startMakeupCoinRotation(); //有可补卡记录则需要旋转金币
        } else {
            stopMakeupCoinRotation(); //停止旋转金币
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFinalGift();
        // The reset runs when the view is created, ahead of the refresh in onResume, so on the
        // first visit of a new day refreshFloatCoins already sees a claimed count of zero.
        resetFloatCoinDaily(); //重置悬浮金币信息
        // Started here unconditionally; the next refresh stops it if nothing can be made up.
        startMakeupCoinRotation(); //旋转补卡金币
    }

    /**
     * 重置悬浮金币信息
     */
    public final void resetFloatCoinDaily() {
        String date = SpHelper.getString("sp_float_coin_date", "");
        // When the stored day differs from today's formatted date, the claimed count and all four
        // slot flags are cleared and today is saved, so the reset runs once per day.
        if (!date.equals(DateUtils.format(DateUtils.DAY_FORMAT))) {
            SpHelper.putString("sp_float_coin_date", DateUtils.format(DateUtils.DAY_FORMAT));
            SpHelper.putInt("sp_has_get_float_count", 0);
            SpHelper.putBoolean("sp_first_coin_is_award", false);
            SpHelper.putBoolean("sp_second_coin_is_award", false);
            SpHelper.putBoolean("sp_third_coin_is_award", false);
            SpHelper.putBoolean("sp_forth_coin_is_award", false);
        }
    }

    @Override
    public void onFragmentVisible() {
        // Repeats the onResume refresh, so the screen is current each time the fragment becomes
        // visible.
        super.onFragmentVisible();
        refreshPunchState();
        refreshFloatCoins();
        if (hasMakeUpCard()) {
            startMakeupCoinRotation();
        } else {
            stopMakeupCoinRotation();
        }
    }

    /**
     * 用户信息更新后刷新悬浮金币（未登录时不展示）
     */
    public void refreshUserInfo() {
        refreshFloatCoins();
    }

    public void viewClick(View view) {
        // Dispatches on view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_idioms://猜成语
                GuessIdiomActivity.start(getActivity(), "首页成语banner", MainActivity.class.getCanonicalName());
                break;
            case R.id.main_fragment_redpack_lv://刮卡banner
                ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "首页刮卡banner");
                break;
            case R.id.scratch_card_iv://刮卡banner
                ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "首页刮卡banner");
                break;
            case R.id.lucky_shop_iv://幸运商店
                TurntableActivity.launchNearestAct(getActivity(), "首页成语banner", MainActivity.class.getCanonicalName());
                break;

            case R.id.punch_bt_iv: //打卡
                onPunchClicked();
                break;
            case R.id.makeup_view:
                Analytics.getInstance().onEvent("re_punchin"); //点击补卡计数
                if (hasMakeUpCard()) {
                    startActivity(new Intent(getActivity(), PunchActivity.class));
                } else {
                    // With nothing to make up, the exit-guide dialog is tried first, and the toast
                    // appears only when showIfNeeded reports that it showed no dialog.
                    if (!ActExitGuideDialog.showIfNeeded(getActivity(), -1, dialog -> dialog.dismiss())) {
                        ToastUtil.show("当前无缺卡记录");
                    }
                }
                break;
            case R.id.first_coin_group: //金币一
                // The four coin containers map to slot indexes 0 to 3 in both floating-coin
                // arrays.
                onFloatCoinClick(0);
                break;
            case R.id.second_coin_group: //金币二
                onFloatCoinClick(1);
                break;
            case R.id.third_coin_group: //金币三
                onFloatCoinClick(2);
                break;
            case R.id.forth_coin_group: //金币四
                onFloatCoinClick(3);
                break;
        }
    }

    /**
     * 初始化最终奖励
     */
    public final void initFinalGift() {
        startFinalGiftShake();
    }

    /**
     * 根据已完成打卡数展示宝箱状态
     *
     * @param doneCount 已完成（含补卡）的打卡数，满20时打开宝箱
     */
    public final void updateBoxState(int doneCount) {
        // The box opens only at exactly twenty finished cards. The gift icon is hidden only while
        // an animation is still attached to it, which is the shake started in startFinalGiftShake.
        if (doneCount == 20) {
            boxIv.setImageResource(R.drawable.box_open_ic);
            if (finalGiftIv.getAnimation() != null) {
                finalGiftIv.getAnimation().cancel();
                finalGiftIv.clearAnimation();
                finalGiftIv.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * 开始最终奖励摇摆
     */
    public final void startFinalGiftShake() {
        // Moves the gift up by 6 dp and back again; with REVERSE and INFINITE repeats, each upward
        // or downward leg takes 600 ms, without end.
        final TranslateAnimation shakeAni = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                DensityUtils.dp2px(getContext(), 6.0f) * -1); // toYDelta
        shakeAni.setRepeatCount(Animation.INFINITE);
        shakeAni.setRepeatMode(Animation.REVERSE);
        shakeAni.setDuration(600);
        finalGiftIv.startAnimation(shakeAni);
    }

    /**
     * 打卡按钮点击事件：
     * 当前有可打卡时间段则直接打卡，否则提示未到点（有可补卡记录时同时打开打卡页）
     */
    public final void onPunchClicked() {
        // Cleared first, so a slot chosen by an earlier click is never punched again.
        currentPunchSlot = null; //重置打卡item为null
        List<PunchCard> punchCards = PunchManager.getPunchCards(this);
        for (int i = 0; i < punchCards.size(); i++) {
            PunchCard card = punchCards.get(i);
            // The first card in list order with status canPunch becomes the slot to punch.
            if (card.status == PunchStatus.canPunch.getValue()) { //状态为canPunch：设置当前可打卡item
                currentPunchSlot = DailyRoutineItem.get(card.id);
                break;
            }
        }
        // No slot is open now, so the same toast is shown either way; when any missed card exists,
        // PunchActivity is also opened so it can be made up.
        if (currentPunchSlot == null) {
            boolean hasMakeUpCard = false;
            for (int i = 0; i < punchCards.size(); i++) {
                PunchCard card = punchCards.get(i);
                if (card.status == PunchStatus.canMakeUpCard.getValue()) {
                    hasMakeUpCard = true;
                    break;
                }
            }
            if (hasMakeUpCard) {
                startActivity(new Intent(getActivity(), PunchActivity.class));
                ToastUtil.show("还未到下次打卡时间...");
            } else {
                ToastUtil.show("还未到下次打卡时间...");
            }
            return;
        }
        // currentPunchSlot stays set after this call, which lets doublePunchCoin build the task
        // key for the same slot.
        PunchManager.punch(this, currentPunchSlot, new PunchCallback(this)); //开始打卡
        Analytics.getInstance().onEvent("punchin"); //打卡计数
    }

    /**
     * 打卡金币翻倍
     */
    public final void doublePunchCoin(String placement) {
        // The task key comes from the slot's index, so currentPunchSlot must be non-null here,
        // which means onPunchClicked must have found an open slot first.
        ApiClient.doubleCoin(this, DailyRoutineItem.getTaskKey(currentPunchSlot.getIndex()), placement, 2, "打卡金币翻倍",
                new PunchDoubleCallback(this));
    }

    /**
     * 刷新打卡信息
     */
    @SuppressLint("SetTextI18n")
    public final void refreshPunchState() {
        List<PunchCard> punchCards = PunchManager.getPunchCards(this);
        int canPunchPosition = 0;
        int lastPunchPosition = 0;
        // Finds the first canPunch card and records the last completed or made-up card seen before
        // it. Position 0 also stands for "none found".
        for (int i = 0; i < punchCards.size(); i++) { //查找canPunch
            PunchCard card = punchCards.get(i);
            if (card.status == PunchStatus.canPunch.getValue()) {
                canPunchPosition = i;
                break;
            }
            if (card.status == PunchStatus.completed.getValue() || card.status == PunchStatus.makeUpCard.getValue()) { //找到上一次打卡位置
                lastPunchPosition = i;
            }
        }
        PunchCard displayPunchTask = null;
        //显示的当前打卡任务：优先显示下一个可打卡
        if (canPunchPosition != 0 || lastPunchPosition == 0) {
            displayPunchTask = punchCards.get(canPunchPosition);
        } else { //表示下一个canPunch被错开了：显示下一个位置数据
            if (lastPunchPosition == punchCards.size() - 1) { //如果位置为最后，则显示第一个
                displayPunchTask = punchCards.get(0);
                canPunchPosition = 0;
            } else { //否则显示当前位置下一个
                canPunchPosition = lastPunchPosition + 1;
                displayPunchTask = punchCards.get(canPunchPosition);
            }
        }
        currPunchTv.setText(displayPunchTask.name + "打卡");
        // Times are stored with dots and shown with colons, so "07.30" is shown as "07:30".
        nextPunchTimeTv.setText(displayPunchTask.time.replace(".", ":"));

        //遍历打卡list：统计可补卡及已完成/已补卡的总数
        int canMakeUpCount = 0;
        int doneCount = 0;
        // This second pass counts over all twenty cards, not only those before the current slot;
        // made-up cards count as done.
        for (int i = 0; i < punchCards.size(); i++) {
            if (punchCards.get(i).status == PunchStatus.canMakeUpCard.getValue()) {
                canMakeUpCount++;
            }
            if (punchCards.get(i).status == PunchStatus.completed.getValue() || punchCards.get(i).status ==
                    PunchStatus.makeUpCard.getValue()) {
                doneCount++;
            }
        }
        makeUpTimes.setText(canMakeUpCount + "次");
        progressNumTv.setText(doneCount + "/20");
        // Progress is a percentage of 20: with 5 done, 5/20 is 0.25, which times 100 gives 25.
        progressView.setProgress((int) (((float) doneCount / 20) * 100));
        showPunchBackground(canPunchPosition);
        updateBoxState(doneCount);
    }

    /**
     * 显示背景图
     */
    public final void showPunchBackground(int canPunchPosition) {
        // Any exception, such as a position outside the array, is caught with no action, so the
        // previous background stays.
        try {
            bgIv.setImageResource(punchBgResIds[canPunchPosition]);
        } catch (Exception e) {
        }
    }

    /**
     * 旋转补卡金币
     */
    public final void startMakeupCoinRotation() {
        // Returns early before the views are bound or while a spin is running, so repeated
        // refreshes never stack animators.
        if (makeupCoinIv == null) {
            return;
        }
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            return;
        }
        // With a single value, rotationY animates from its current value to 360 over one second
        // and then restarts, without end.
        rotateAnimator = ObjectAnimator.ofFloat(makeupCoinIv, "rotationY", new float[]{360f});
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * 停止补卡金币动画
     */
    public final void stopMakeupCoinRotation() {
        if (makeupCoinIv == null) {
            return;
        }
        // Only a running spin is reset: the coin is turned back flat and switched to the
        // translucent image.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
            rotateAnimator = null;
            makeupCoinIv.setRotationY(0);
            makeupCoinIv.setImageResource(R.drawable.coin_translucent_iv);
        }
    }

    /**
     * 判断是否存在补卡记录
     */
    public final boolean hasMakeUpCard() {
        // Returns true at the first card that can be made up; an empty list returns false.
        List<PunchCard> punchCards = PunchManager.getPunchCards(this);
        boolean hasMakeup = false;
        for (int i = 0; i < punchCards.size(); i++) {
            if (punchCards.get(i).status == PunchStatus.canMakeUpCard.getValue()) {
                hasMakeup = true;
                break;
            }
        }
        return hasMakeup;
    }

    /**
     * 刷新悬浮金币
     */
    public void refreshFloatCoins() {
        // Logged-out users and unbound coin arrays skip the whole refresh, showFloatCoins
        // included.
        if (UserManager.getAccount() == null) { //未登录用户暂不展示悬浮金币
            return;
        }
        if (this.floatCoinGroup == null) { //未初始化
            return;
        }
        // The number left is the configured total minus the number claimed, capped at the 4 slots.
        // For example, a total of 10 with 3 claimed leaves 7, and 4 are shown. When the count is
        // 0 or less, nothing is refreshed or shown.
        int hasGetCount = SpHelper.getInt("sp_has_get_float_count", 0);
        Long coinTimeStamp = SpHelper.getLong("sp_float_coin_award_timestamp", 0L);
        int leftCoinCount = FloatCoinConfig.getFloatCoinCount() - hasGetCount; //剩余可领取数（总数 - 已领取数）
        if (leftCoinCount <= 0) { //剩余可领数量为零：表示领取完成
            return;
        }
        if (leftCoinCount >= 4) { //最多显示4个
            leftCoinCount = 4;
        }
        int sec = FloatCoinConfig.getFloatCoinInterval();
        //可重新领取
        if (DateUtils.currentTimeMillis() - coinTimeStamp > sec || coinTimeStamp == 0L) {
            SpHelper.putLong("sp_float_coin_award_timestamp", DateUtils.currentTimeMillis()); //重新设置时间戳
            // Fills the first leftCoinCount slots. Slot i offers the configured amount at overall
            // index hasGetCount + i, so with 3 coins claimed, slot 0 offers the fourth coin's
            // amount. Each filled slot's flag is then marked unclaimed.
            for (int i = 0; i < PunchFragment.this.floatCoinGroup.length; i++) {
                if (i == leftCoinCount) {
                    break;
                }
                PunchFragment.this.floatCoinGroup[i].setVisibility(View.VISIBLE);
                PunchFragment.this.floatCoinGroup[i].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
                int currentCoin = FloatCoinConfig.getFloatCoinAmount(hasGetCount + i);
                PunchFragment.this.floatCoinTv[i].setTag(R.string.float_coin_tag, currentCoin); //设置标识
                PunchFragment.this.floatCoinTv[i].setText(String.valueOf(currentCoin)); //设置金币数

                if (i == 0) { //未领取
                    SpHelper.putBoolean("sp_first_coin_is_award", false);
                }
                if (i == 1) { //未领取
                    SpHelper.putBoolean("sp_second_coin_is_award", false);
                }
                if (i == 2) { //未领取
                    SpHelper.putBoolean("sp_third_coin_is_award", false);
                }
                if (i == 3) { //未领取
                    SpHelper.putBoolean("sp_forth_coin_is_award", false);
                }
            }
        }
        // Runs even when no new batch started, so an unclaimed slot that is hidden is shown again.
        showFloatCoins();
    }

    public final void showFloatCoins() {
        int hasGetCount = SpHelper.getInt("sp_has_get_float_count", 0);
        //第一个金币
        boolean firstIsAwarded = SpHelper.getBoolean("sp_first_coin_is_award", false);
        // Each slot is filled only when its flag says unclaimed and it is not already visible, so
        // a running float animation is not restarted.
        if (!firstIsAwarded && PunchFragment.this.floatCoinGroup[0].getVisibility() != View.VISIBLE) {
            int coinNum = FloatCoinConfig.getFloatCoinAmount(hasGetCount); //第一个金币数量
            PunchFragment.this.floatCoinGroup[0].setVisibility(View.VISIBLE);
            PunchFragment.this.floatCoinGroup[0].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            PunchFragment.this.floatCoinTv[0].setTag(R.string.float_coin_tag, coinNum); //设置标识
            PunchFragment.this.floatCoinTv[0].setText(String.valueOf(coinNum)); //设置金币数
        }
        //第二个金币
        boolean secondIsAwarded = SpHelper.getBoolean("sp_second_coin_is_award", false);
        if (!secondIsAwarded && PunchFragment.this.floatCoinGroup[1].getVisibility() != View.VISIBLE) {
            int coinNum = FloatCoinConfig.getFloatCoinAmount(hasGetCount + 1); //第二个金币数量
            PunchFragment.this.floatCoinGroup[1].setVisibility(View.VISIBLE);
            PunchFragment.this.floatCoinGroup[1].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            PunchFragment.this.floatCoinTv[1].setTag(R.string.float_coin_tag, coinNum); //设置标识
            PunchFragment.this.floatCoinTv[1].setText(String.valueOf(coinNum)); //设置金币数
        }
        //第三个金币
        boolean thirdIsAwarded = SpHelper.getBoolean("sp_third_coin_is_award", false);
        if (!thirdIsAwarded && PunchFragment.this.floatCoinGroup[2].getVisibility() != View.VISIBLE) {
            int coinNum = FloatCoinConfig.getFloatCoinAmount(hasGetCount + 2); //第三个金币数量
            PunchFragment.this.floatCoinGroup[2].setVisibility(View.VISIBLE);
            PunchFragment.this.floatCoinGroup[2].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            PunchFragment.this.floatCoinTv[2].setTag(R.string.float_coin_tag, coinNum); //设置标识
            PunchFragment.this.floatCoinTv[2].setText(String.valueOf(coinNum)); //设置金币数
        }
        //第四个金币
        boolean forthIsAwarded = SpHelper.getBoolean("sp_forth_coin_is_award", false);
        if (!forthIsAwarded && PunchFragment.this.floatCoinGroup[3].getVisibility() != View.VISIBLE) {
            int coinNum = FloatCoinConfig.getFloatCoinAmount(hasGetCount + 3); //第四个金币数量
            PunchFragment.this.floatCoinGroup[3].setVisibility(View.VISIBLE);
            PunchFragment.this.floatCoinGroup[3].startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.float_coin_anim));
            PunchFragment.this.floatCoinTv[3].setTag(R.string.float_coin_tag, coinNum); //设置标识
            PunchFragment.this.floatCoinTv[3].setText(String.valueOf(coinNum)); //设置金币数
        }
        // Slots past the coins left for the day are hidden, so no more than the day's total can
        // be claimed.
        for (int i = Math.max(FloatCoinConfig.getFloatCoinCount() - hasGetCount, 0); i < 4; i++) {
            PunchFragment.this.floatCoinGroup[i].clearAnimation();
            PunchFragment.this.floatCoinGroup[i].setVisibility(View.GONE);
        }
    }

    public final void onFloatCoinClick(int position) {
        // Reads the amount from the tag set during refresh or show, so the slot must have been
        // filled before it can be clicked.
        int coin = (int) floatCoinTv[position].getTag(R.string.float_coin_tag);
        // The callback receives the slot position and the amount, so it can act on the same slot
        // that was clicked.
        ApiClient.requestReward(this, "home_float_coin_task", coin, 0, "悬浮金币",
                new FloatCoinCallback(this, position, coin));
    }

    /**
     * 上报悬浮金币领取统计
     *
     * @param position 当前点击的悬浮金币位置
     */
    public final void reportFloatCoin(int position) {
        // Sends the general event first and then one event for the slot; positions outside 0 to 3
        // send only the general event.
        Analytics.getInstance().onEvent("float_coin_get");
        if (position == 0) { //第一个金币上报
            Analytics.getInstance().onEvent("float_coin_1");
        } else if (position == 1) {
            Analytics.getInstance().onEvent("float_coin_2");
        } else if (position == 2) {
            Analytics.getInstance().onEvent("float_coin_3");
        } else if (position == 3) {
            Analytics.getInstance().onEvent("float_coin_4");
        }
    }

    public final void doubleFloatCoin(String placement) {
        // Doubles a floating coin under the same task key that requestReward used, always with a
        // multiplier of 2.
        ApiClient.doubleCoin(this, "home_float_coin_task", placement, 2, "悬浮金币翻倍",
                new FloatCoinDoubleCallback(this));
    }
}
