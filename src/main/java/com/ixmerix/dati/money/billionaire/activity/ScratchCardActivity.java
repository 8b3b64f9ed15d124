/*
 * Runs a scratch card with two layers for one card that the launching Intent passes as JSON.
 * onCreate reads the card, fills the text, sets touch handling and the two ScratchViews, and then
 * builds the grids. A random prize symbol is placed once or twice among six cells, and the win
 * amount is picked from AwardConfig using a remote score and the number of saved cards already
 * claimed. The static ...For methods give other classes entry points to the claim, award and
 * doubling steps. Leaving the screen is refused until both topDone and bottomDone are true.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.view.ScratchView;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.AppConstants;
import unnamed.AwardConfig;
import unnamed.CoinManager;
import unnamed.JsonUtils;
import unnamed.LightGridAdapter;
import unnamed.RemoteConfig;
import unnamed.ReportManager;
import unnamed.RewardVideoHelper;
import unnamed.ScratchAwardCallback;
import unnamed.ScratchBottomEraseListener;
import unnamed.ScratchCardData;
import unnamed.AwardCoinDialogListener;
import unnamed.ScratchClaimDismissListener;
import unnamed.ScratchDoubleCallback;
import unnamed.ScratchDoubleClickListener;
import unnamed.ScratchDoubleDismissListener;
import unnamed.ScratchTopEraseListener;
import unnamed.SpUtils;
import unnamed.SymbolGridAdapter;
import unnamed.TaskHelper;
import unnamed.ToastUtils;

public class ScratchCardActivity extends _BaseActivity {

    public Unbinder unbinder;
    public ScratchView mScratchTopView;
    public ScratchView mScratchBottomView;
    public NestedScrollView scrollView;
    public GridView mGridView;
    public ImageView winSignIv;
    public ImageView handIconIv;
    public GridView lightGridView;
    public TextView awardInfoTv;
    public TextView currCoinTv;
    public TextView bottomWinTv;
    public TextView goldTv;

    /**
     * Parsed from the card_obj extra; it stays null when there is no Intent, and updateCardInfo
     * then shows only the coin balance.
     */
    public ScratchCardData.CardInfo cardInfo;
    /**
     * Twelve filler symbols, which initGrids draws from with nextInt(12).
     */
    public int[] smallIcons = new int[]{R.drawable.small_1, R.drawable.small_2,
            R.drawable.small_3, R.drawable.small_4, R.drawable.small_5,
            R.drawable.small_6, R.drawable.small_7, R.drawable.small_8,
            R.drawable.small_9, R.drawable.small_10, R.drawable.small_11,
            R.drawable.small_12};
    /**
     * Seven prize symbols, which initGrids draws from with nextInt(7); the chosen one becomes the
     * winning sign.
     */
    public int[] prizeIcons = new int[]{R.drawable.world_cup_small, R.drawable.rolls_royce_small,
            R.drawable.gift_small, R.drawable.make_fortune_small,
            R.drawable.god_wealth_small, R.drawable.shop_car_small,
            R.drawable.money_tree_small};
    /**
     * Holds six drawable ids for the symbol grid, in shuffled order once initGrids finishes.
     */
    public List<Integer> symbolIds = new ArrayList<>();
    /**
     * Gets one light_small entry for each of the six symbol cells.
     */
    public List<Integer> lightIds = new ArrayList<>();
    public LightGridAdapter lightAdapter;
    /**
     * Each flag says whether its layer is finished. While a flag is false, touches on that layer
     * keep the scroll view from taking over, and leaving the screen is refused.
     */
    public boolean topDone = false;
    public boolean bottomDone = false;

    public boolean awardSettled = false;
    public boolean rewardShown = false;
    /**
     * Set once by computeWinAmount. It chooses the big-prize task key in claimAward and hides the
     * doubling option in showDoubleRewardDialog.
     */
    public boolean bigPrize;
    /**
     * Positions in the shuffled symbolIds that hold the prize symbol, so it gets one or two
     * entries.
     */
    public List<Integer> matchedIndexes = new ArrayList<>();

    public static LightGridAdapter lightAdapterOf(ScratchCardActivity activity) {
        return activity.lightAdapter;
    }

    public static void showClaimDialogFor(ScratchCardActivity activity) {
        activity.showClaimDialog();
    }

    public static void claimAwardFor(ScratchCardActivity activity) {
        activity.claimAward();
    }

    public static void showDoubleRewardDialogFor(ScratchCardActivity activity, String adId) {
        activity.showDoubleRewardDialog(adId);
    }

    public static void doubleRewardFor(ScratchCardActivity activity, String adId) {
        activity.doubleReward(adId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_card_layout);
        unbinder = ButterKnife.bind(this);
        // readIntentCard must come before initView, because updateCardInfo reads cardInfo;
        // initData then runs after the scratch views are set up.
        readIntentCard();
        initView();
        initData();

        // For example, a count of 8 shows the video, while 0 or 6 do not. Only this method reads
        // the counter.
        int scratchTimes = SpUtils.getInt("sp_scratch_card_times", 0);
        if (scratchTimes % 4 == 0 && scratchTimes != 0) {// 刮卡次数为 4 的倍数时展示激励视频
            showRewardVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public final void initData() {
        initGrids();
    }

    public final void initView() {
        updateCardInfo();
        setupTouchListeners();
        setupScratchViews();
        applyGoldGradient();
    }

    public final void updateCardInfo() {
        currCoinTv.setText(String.valueOf(CoinManager.getCoins()));
        if (cardInfo != null) {
            if (cardInfo.cash) {
                awardInfoTv.setText(cardInfo.amount + "元");
            } else {
                awardInfoTv.setText(cardInfo.amount + "金币");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupScratchViews() {
        mScratchTopView.setEraseStatusListener(new ScratchTopEraseListener(this));
        mScratchTopView.setWatermark(R.drawable.scratch_top_bg);
        mScratchTopView.setEraserSize(200);
        mScratchTopView.setMaxPercent(65);

        mScratchBottomView.setEraseStatusListener(new ScratchBottomEraseListener(this));
        mScratchBottomView.setWatermark(R.drawable.scratch_bottom_bg);
        mScratchBottomView.setEraserSize(200);
        mScratchBottomView.setMaxPercent(65);
    }

    public final void readIntentCard() {
        Intent intent = getIntent();
        if (intent != null) {
            String cardJson = intent.getStringExtra("card_obj");
            cardInfo = JsonUtils.fromJson(cardJson, ScratchCardData.CardInfo.class);
        }
    }

    public final void initGrids() {

        // The prize symbol is shown as the winning sign and also goes into the grid.
        int currRndIndex = new Random().nextInt(7);
        int currRndId = prizeIcons[currRndIndex];
        winSignIv.setImageResource(currRndId);

        // nextInt(2)+1 gives 1 or 2, so the prize symbol is added once or twice.
        int random = new Random().nextInt(2) + 1;
        if (random == 1) {
            symbolIds.add(currRndId);
        } else if (random == 2) {
            symbolIds.add(currRndId);
            symbolIds.add(currRndId);
        }

        // Fills the remaining cells with small icons not already in the list and draws again on a
        // repeat. One prize copy means five distinct fillers, two copies mean four, and with
        // twelve choices the loop always ends.
        while (symbolIds.size() < 6) {
            int i = new Random().nextInt(12);
            int id = smallIcons[i];
            if (!symbolIds.contains(id)) {
                symbolIds.add(id);
            }
        }

        SymbolGridAdapter symbolAdapter = new SymbolGridAdapter(this, symbolIds);
        mGridView.setAdapter(symbolAdapter);

        // One light cell per symbol cell.
        for (int i = 0; i < 6; i++) {
            lightIds.add(R.drawable.light_small);
        }
        lightAdapter = new LightGridAdapter(this, lightIds);
        lightGridView.setAdapter(lightAdapter);

        // Matches are recorded only after the shuffle, so matchedIndexes point at shuffled
        // positions.
        Collections.shuffle(symbolIds);

        recordMatches(currRndId);

        computeWinAmount();
    }

    public final void recordMatches(int currRndId) {
        for (int i = 0; i < symbolIds.size(); i++) {
            // The Integer from the list is unboxed here, so the ids are compared as int values.
            if (symbolIds.get(i) == currRndId) {
                matchedIndexes.add(i);
            }
        }
    }

    public final void computeWinAmount() {
        // A score above 18 selects tier 1 and anything else tier 0. For example, "20" gives 1 and
        // "18" gives 0. Float.parseFloat throws NumberFormatException if the remote value is not
        // numeric. The tier and the claimed-card count decide whether this is a big prize.
        boolean showHiddenAward = Float.parseFloat(RemoteConfig.getValue(AppConstants.SCRATCH_SCORE_KEY)) > 18 ;
        bigPrize = AwardConfig.isBigPrize(showHiddenAward ? 1 : 0, countRevealedCards());
        if (bigPrize) {
            int stageAward = AwardConfig.getBigPrizeAward(showHiddenAward ? 1 : 0);
            // bottomWinTv must hold a plain integer, because showClaimDialog,
            // showDoubleRewardDialog and claimAward read it back with Integer.parseInt.
            bottomWinTv.setText(String.valueOf(stageAward));
        } else {
            int naturalAward = AwardConfig.getNormalAward(showHiddenAward ? 1 : 0);
            bottomWinTv.setText(String.valueOf(naturalAward));
        }
    }

    public final int countRevealedCards() {
        // Reads the saved card list, or the bundled card_json string when none is saved, and
        // counts the cards marked claimed. For example, claimed flags true, false, true give 2.
        ScratchCardData cardData = JsonUtils.fromJson(SpUtils.getString("sp_scratch_card_info", getString(R.string.card_json)), ScratchCardData.class);
        int revealedCount = 0;
        List<ScratchCardData.CardInfo> cards = cardData.cards;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).claimed) {
                revealedCount++;
            }
        }
        return revealedCount;
    }

    public final void applyGoldGradient() {
        // A vertical gradient from the top down one text size, held at the end color past that
        // point. The same shader is used for goldTv and bottomWinTv.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0,
                goldTv.getPaint().getTextSize(), Color.parseColor("#FFE901"),
                Color.parseColor("#FBB701"), Shader.TileMode.CLAMP);
        goldTv.getPaint().setShader(mLinearGradient);
        bottomWinTv.getPaint().setShader(mLinearGradient);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListeners() {
        // 给刮层设置滑动监听事件, 目的控制滚动控件的滑动, 防止滑动刮奖时 scrollView滑动屏幕往上移动
        mScratchTopView.setOnTouchListener((v, event) -> {
            // Without a scroll view there is nothing to block. Returning false in every branch
            // leaves the touch to the ScratchView's own handling.
            if (scrollView == null) {
                return false;
            }
            // topDone为false时不允许用户滑动界面上下滑动刮卡，MotionEvent.ACTION_UP的时候再允许
            if (topDone == false && event.getAction() != MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Same rule as the top layer, using bottomDone.
        mScratchBottomView.setOnTouchListener((v, event) -> {
            if (bottomDone == false && event.getAction() != MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    public final void showDoubleRewardDialog(String adId) {
        // Doubling is offered only when it is enabled and the card is not a big prize, and the
        // given adId goes to the click listener. Otherwise the dialog just shows the amount, and
        // dismissing it closes the activity.
        if (AwardConfig.isScratchDoubleEnabled() && bigPrize == false) {
            AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(ScratchCardActivity.this);
            awardCoinDialog.setAdId(AdConfig.ids.scratchDialogAdId());
            awardCoinDialog.setCoinText("恭喜获得+%d金币", new Object[]{Integer.parseInt(bottomWinTv.getText().toString())});
            awardCoinDialog.setVideoButton(AdConfig.ids.scratchVideoAdId(), "金币翻倍", new Object[0]);
            awardCoinDialog.setBadge("x2", true);
            awardCoinDialog.setOnButtonClickListener(new ScratchDoubleClickListener(this, adId));
            awardCoinDialog.show(ScratchCardActivity.this);
            awardCoinDialog.setOnDismissListener(new ScratchDoubleDismissListener(this));
        } else {
            AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(ScratchCardActivity.this);
            awardCoinDialog.setAdId(AdConfig.ids.scratchDialogAdId());
            awardCoinDialog.setCoinText("恭喜获得+%d金币", new Object[]{Integer.parseInt(bottomWinTv.getText().toString())});
            awardCoinDialog.show(ScratchCardActivity.this);
            awardCoinDialog.setOnDismissListener(dialog -> {
                finish();
            });
        }
    }

    public final void doubleReward(String adId) {
        // Submits the doubling under scratch_card_task with the given ad id, and the result goes
        // to ScratchDoubleCallback.
        TaskHelper.submitDoubleTask(this, "scratch_card_task",
                adId, 2,"刮卡翻倍", new ScratchDoubleCallback(this));
    }

    public final void showClaimDialog() {
        // The parsed amount fills the %d in the video button text, so a win of 50 puts 50 into the
        // label.
        int awardCoins = Integer.parseInt(bottomWinTv.getText().toString());
        AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(ScratchCardActivity.this);
        awardCoinDialog.setAdId(AdConfig.ids.scratchDialogAdId());
        awardCoinDialog.setVideoButton(AdConfig.ids.scratchVideoAdId(), "看视频领取%d金币", new Object[]{awardCoins});
        awardCoinDialog.setBadge("领取", true);
        awardCoinDialog.setOnButtonClickListener(new AwardCoinDialogListener(this));
        awardCoinDialog.show(ScratchCardActivity.this);
        awardCoinDialog.setOnDismissListener(new ScratchClaimDismissListener(this));
    }

    public final void claimAward() {
        // Sets the static scratchLimitReached flag before submitting. The task key depends on
        // bigPrize, the amount is read again from bottomWinTv, and a scratch_card_report is sent
        // after the submit call.
        ScratchCardListActivity.scratchLimitReached = true;
        int awardCoins = Integer.parseInt(bottomWinTv.getText().toString());
        TaskHelper.submitTask(this, bigPrize ? "scratch_big_prize_card_task" : "scratch_card_task",
                awardCoins, 0,"刮卡奖励", new ScratchAwardCallback(this));
        ReportManager.getInstance().report("scratch_card_report");
    }

    public final void showRewardVideo() {
        // Records the request, records a show only when RewardVideoHelper.show returns true, and
        // shows a "video loading" toast otherwise. It preloads the same ad id in both cases.
        RewardVideoHelper.trackRequest("刮卡看激励视频");
        if (RewardVideoHelper.show(AdConfig.ids.scratchVideoAdId(), this)) {
            RewardVideoHelper.trackShow("刮卡看激励视频");
        } else {
            ToastUtils.show("视频正在加载中, 请稍等");
        }
        RewardVideoHelper.preload(AdConfig.ids.scratchVideoAdId(), this);
    }

    public void viewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.back_iv) {
            // The back image and the system back button follow the same rule: they leave only when
            // both layers are done, and otherwise show a toast asking the user to finish
            // scratching.
            if (topDone && bottomDone) {
                finish();
            } else {
                ToastUtils.show("刮完这张卡～现金奖励等着你哟!");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (topDone && bottomDone) {
            super.onBackPressed();
        } else {
            ToastUtils.show("刮完这张卡～现金奖励等着你哟!");
        }
    }

    /**
     * Puts the card into the Intent as JSON under card_obj, the extra that readIntentCard parses.
     */
    public static void launch(Activity ctx, ScratchCardData.CardInfo card) {
        Intent intent = new Intent(ctx, ScratchCardActivity.class);
        intent.putExtra("card_obj", JsonUtils.toJson(card));
        ctx.startActivity(intent);
    }
}
