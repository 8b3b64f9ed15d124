/*
 * Shows the daily punch-card list, lets the user punch or make up a card, and shows the coin
 * reward in a dialog that can offer ad-based doubling. Card states come from
 * PunchManager.getPunchCards, which initRecyclerView, updateProgress and checkAllCardsDone each
 * call on their own instead of sharing one list. A punch goes through PunchManager.punch with a
 * PunchCardCallback. The static ...For methods give other classes a static entry point to the
 * instance steps. punchCard sets selectedType and doubleReward reads it, so doubling only works
 * after a punch.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.HorizontalProgressView;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AwardConfig;
import unnamed.DateUtils;
import unnamed.DisplayUtils;
import unnamed.PunchCardAdapter;
import unnamed.PunchDismissListener;
import unnamed.PunchCardCallback;
import unnamed.PunchCard;
import unnamed.PunchDoubleCallback;
import unnamed.PunchDoubleClickListener;
import unnamed.PunchFinalRewardCallback;
import unnamed.PunchManager;
import unnamed.DailyRoutineItem;
import unnamed.PunchStatus;
import unnamed.SpUtils;
import unnamed.TaskHelper;
import unnamed.TaskResult;
import unnamed.ToastUtils;

/**
 * Daily punch-card screen. It lists one card per DailyRoutineItem, tracks how many of the 20 are done
 * and opens a box once progress is shown.
 */
public class PunchActivity extends _BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the view fields below are
     * filled and cleared by PunchActivity_ViewBinding.
     */
    public Unbinder unbinder;
    public RecyclerView recyclerView;
    public ImageView boxTipIv;
    public ImageView boxLightIv;

    public TextView progressNumTv;
    public HorizontalProgressView progressView;
    public ImageView boxIv;
    /**
     * Filled once in initData in enum declaration order, so index i is expected to match card i in
     * punchCards.
     */
    public List<DailyRoutineItem> types = new ArrayList<>();

    public PunchCardAdapter punchAdapter;
    /**
     * The list the adapter shows and the click listener reads by position; updateProgress and
     * checkAllCardsDone ask PunchManager for the cards again instead of using this field.
     */
    public List<PunchCard> punchCards;

    /**
     * Null until the first punch; doubleReward calls getIndex on it, so calling it before any
     * punch throws NullPointerException.
     */
    public DailyRoutineItem selectedType;

    public boolean rewardClaimed = false;

    /**
     * This and the four static methods below only call the matching instance method on the given
     * activity.
     */
    public static void showAwardDialogFor(PunchActivity activity, TaskResult result) {
        activity.showAwardDialog(result);
    }

    public static void checkAllCardsDoneFor(PunchActivity activity) {
        activity.checkAllCardsDone();
    }

    public static void openBoxFor(PunchActivity activity) {
        activity.openBox();
    }

    public static void updateProgressFor(PunchActivity activity) {
        activity.updateProgress();
    }

    public static void doubleRewardFor(PunchActivity activity, String adId) {
        activity.doubleReward(adId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_punch_layout);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses recyclerView, progressNumTv, progressView and the two box images.
        unbinder = ButterKnife.bind(this);
        // types must be filled before a card click runs types.get(position) in punchCard.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null and throws IllegalStateException if it is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initData() {
        types.addAll(Arrays.asList(DailyRoutineItem.values()));
        // When the saved day differs from today's formatted day, the saved day is replaced and
        // sp_punch_make_up_times is reset to 0, so the make-up count starts again each day.
        String date = SpUtils.getString("sp_punch_date", "");
        if (!DateUtils.format(DateUtils.DAY_FORMAT).equals(date)) {
            SpUtils.putString("sp_punch_date", DateUtils.format(DateUtils.DAY_FORMAT));
            SpUtils.putInt("sp_punch_make_up_times", 0);
        }
    }

    public final void initView() {
        initRecyclerView();
        startBoxAnimation();
        // Sets the counter and bar from the current card states when the screen first opens.
        updateProgress();
    }

    public final void initRecyclerView() {
        punchCards = PunchManager.getPunchCards(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        punchAdapter = new PunchCardAdapter(this, punchCards);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(punchAdapter);
        // The click action depends on the card status: canPunch punches normally, canMakeUpCard
        // punches as a make-up, Pending shows a "not time yet" toast, and any other status, such
        // as completed, does nothing.
        punchAdapter.setItemClickListener(position -> {
            PunchCard info = punchCards.get(position);
            if (info.status == PunchStatus.canPunch.getValue()) {
                punchCard(position, false);
            } else if (info.status == PunchStatus.canMakeUpCard.getValue()) {
                punchCard(position, true);
            } else if (info.status == PunchStatus.Pending.getValue()) {
                ToastUtils.show("打卡时间还未到哦~");
            }
        });
        recyclerView.setFocusable(false);
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        // Cards count as done when their status is completed or makeUpCard. The total of 20 is
        // written into the code here and is not taken from the list size.
        int punchNum = 0;
        List<PunchCard> punchCards = PunchManager.getPunchCards(this);
        for (int i = 0; i < punchCards.size(); i++) {
            if (punchCards.get(i).status == PunchStatus.completed.getValue() ||
                    punchCards.get(i).status == PunchStatus.makeUpCard.getValue()) {
                punchNum++;
            }
        }
        progressNumTv.setText(punchNum + "/20");
        // The percent is punchNum/20 scaled to 0-100 and cut down to an int. For example, 7 done
        // gives 7/20f*100 = 35, and 20 done gives 100.
        progressView.setProgress((int) (punchNum/20f * 100));
    }

    public final void startBoxAnimation() {
        TranslateAnimation mAnimation = new TranslateAnimation(0, 0, 0, -1 * DisplayUtils.dp2px(this, 6));
        // INFINITE repeats forever, and REVERSE bobs the tip up 6dp and back, 600ms each way, until
        // openBox cancels it.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setDuration(600);
        boxTipIv.startAnimation(mAnimation);

        // The light image runs the rotate_anim resource until openBox cancels it.
        Animation mLightAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        boxLightIv.startAnimation(mLightAnimation);
    }

    public final void punchCard(int position, boolean makeUp) {
        // Assumes card position i matches DailyRoutineItem.values()[i], because types is filled in that
        // order. selectedType is kept so doubleReward can pick the task name.
        selectedType = types.get(position);
        PunchManager.punch(this, selectedType, new PunchCardCallback(this, makeUp));
    }

    public final void doubleReward(String adId) {
        // The task key comes from the punched item's index. The amount 2 and the label are passed
        // to TaskHelper.submitDoubleTask unchanged, and the result goes to PunchDoubleCallback.
        TaskHelper.submitDoubleTask(this, DailyRoutineItem.getTaskKey(selectedType.getIndex()),
                adId, 2, "打卡金币翻倍", new PunchDoubleCallback(this));
    }

    public final void showAwardDialog(TaskResult result) {
        // With punch doubling on, the dialog also gets a video button, an x2 badge and a click
        // listener that holds this result; otherwise it shows only the coin text and the two ad
        // slots. Both branches attach PunchDismissListener.
        if (AwardConfig.isPunchDoubleEnabled()) {
            AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(this);
            awardCoinDialog.setCoinText("恭喜获得 %d 金币", new Object[]{result.data.coin});
            awardCoinDialog.setAdId(AdConfig.ids.punchDialogAdId());
            awardCoinDialog.setVideoButton(AdConfig.ids.punchVideoAdId(), "金币翻倍", new Object[0]);
            awardCoinDialog.setBadge("x2", true);
            awardCoinDialog.setOnButtonClickListener(new PunchDoubleClickListener(this, result));
            awardCoinDialog.setExtraAdId(AdConfig.ids.punchExtraAdId());
            awardCoinDialog.setOnDismissListener(new PunchDismissListener(this));
            awardCoinDialog.show(PunchActivity.this);
        } else {
            AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(this);
            awardCoinDialog.setCoinText("恭喜获得 %d 金币", new Object[]{result.data.coin});
            awardCoinDialog.setAdId(AdConfig.ids.punchDialogAdId());
            awardCoinDialog.setExtraAdId(AdConfig.ids.punchExtraAdId());
            awardCoinDialog.show(PunchActivity.this);
            awardCoinDialog.setOnDismissListener(new PunchDismissListener(this));
        }
    }

    public final void checkAllCardsDone() {
        // Counts done cards the same way updateProgress does, but on a newly fetched list.
        List<PunchCard> punchCards = PunchManager.getPunchCards(this);
        int punchNum = 0;
        for (int i = 0; i < punchCards.size(); i++) {
            if (punchCards.get(i).status == PunchStatus.makeUpCard.getValue() ||
                    punchCards.get(i).status == PunchStatus.completed.getValue()) {
                punchNum++;
            }
        }
        // The final reward is requested only when exactly 20 cards are done; any other count does
        // nothing.
        if (punchNum == 20) {
            showFinalReward();
        }
    }

    public final void showFinalReward() {
        // The amount comes from AwardConfig.getPunchFinalAward under the fixed key
        // punch_all_card_task, and the result goes to PunchFinalRewardCallback.
        TaskHelper.submitTask(this, "punch_all_card_task", AwardConfig.getPunchFinalAward(), 0,
                "打卡最终奖励", new PunchFinalRewardCallback(this));
    }

    public final void openBox() {
        // Switches to the open-box image, then stops, clears and hides the bobbing tip and the
        // rotating light. The getAnimation checks make a repeat call skip views whose animation
        // has already been cleared, though the image is still set again.
        boxIv.setImageResource(R.drawable.box_open_ic);
        if (boxTipIv != null && boxTipIv.getAnimation() != null) {
            boxTipIv.getAnimation().cancel();
            boxTipIv.clearAnimation();
            boxTipIv.setVisibility(View.INVISIBLE);
        }

        if (boxLightIv != null && boxLightIv.getAnimation() != null) {
            boxLightIv.getAnimation().cancel();
            boxLightIv.clearAnimation();
            boxLightIv.setVisibility(View.INVISIBLE);
        }
    }

    public void viewClick(View view) {
        int vId = view.getId();
        // Only the back image is handled here; it closes the screen.
        if (vId == R.id.back_iv) {
            finish();
        }
    }
}
