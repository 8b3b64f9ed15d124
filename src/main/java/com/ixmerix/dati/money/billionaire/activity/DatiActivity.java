/*
 * Runs a quiz screen where each answer costs one energy point. A correct answer plays a sound and
 * a coin animation, and experience builds toward levels. onCreate binds the views, then initView
 * restores energy recovery from SpHelper and starts the music and timers. Questions are then
 * fetched through LevelManager with callback objects, and ads and the double-experience boost are
 * set up. Delayed work is posted to mHandler under the msg* codes: energy recovery, the boost
 * countdown and moving to the next question. Progress (energy, experience, level, streaks, task
 * stages) lives in SpHelper keys that persist across launches, and reward requests go through
 * ApiClient with listeners that reach back in through the static accessors at the end.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.tencent.stat.StatConfig;
import com.walkfun.cloudmatch.CloudMatch;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinActDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.DatiOrLevelFinishDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ErrorDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ExpDoubleDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.ExtraExpDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.XianshiDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdHelper;
import unnamed.Analytics;
import unnamed.AppChannel;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.ApiClient;
import unnamed.AnswerTipCallback;
import unnamed.CoinAdListener;
import unnamed.CoinAnimListener;
import unnamed.CoinQuizStartListener;
import unnamed.CorrectAnswerCallback;
import unnamed.DatiConstants;
import unnamed.DatiFinishCallback;
import unnamed.DatiHandler;
import unnamed.QuizEnergyDialogListener;
import unnamed.ErrorDialogCallback;
import unnamed.ExtraExpCallback;
import unnamed.ExtraTaskCallback;
import unnamed.MoreQuestionsCallback;
import unnamed.LevelFinishCallback;
import unnamed.ExtraQuestionsCallback;
import unnamed.LevelManager;
import unnamed.LevelUpCallback;
import unnamed.SpecialQuestionsCallback;
import unnamed.QuestionData;
import unnamed.ExpDoubleAdListener;
import unnamed.TipAdListener;
import unnamed.SimpleRewardedAdListener;
import unnamed.SpHelper;
import unnamed.FirstQuestionsCallback;
import unnamed.TaskDialogCallback;
import unnamed.TaskResultCallback;
import unnamed.UpgradeDialogListener;
import unnamed.VideoAdListener;
import unnamed.XianshiAnswerCallback;
import unnamed.XianshiCallback;

/**
 * Handles clicks for the views registered in initView; which views get a listener depends on the
 * remote switch read there.
 */
public class DatiActivity extends _BaseActivity implements View.OnClickListener {

    public RelativeLayout mActLayout;
    public ImageView mBack;

    public TextView mTili;
    public RelativeLayout mTimeLayout;
    public TextView mTimeTv;
    public TextView mQuestion;
    public TextView mRedNumTv;
    public ProgressBar mProgressbar;
    public TextView mLevel;
    public LottieAnimationView mCoinAnim;
    public RelativeLayout mExpDouble;
    public LottieAnimationView mCoinFAnim;
    public RelativeLayout mTiliLayout;
    public RelativeLayout mQuestionTip;
    public TextView mJingyan;
    public RecyclerView mRecyclerView;
    public TextView mTip;
    public ImageView mBoostImg;
    public TextView mBoostTv;
    public TextView mJiasuTime;
    public TextView mTiliTime;
    public ImageView mTipImage;
    /**
     * Active question list, indexed by questionIndex; on reaching level 6 checkLevelUp drops its
     * unanswered tail and appends extraQuestions.
     */
    public ArrayList<QuestionData.QuestionItem> questions = new ArrayList<>();
    /**
     * checkExtraReward offers the timed-question dialog only while this list is non-empty.
     */
    public ArrayList<QuestionData.QuestionItem> specialQuestions = new ArrayList<>();
    public ArrayList<QuestionData.QuestionItem> extraQuestions = new ArrayList<>();
    public int questionIndex;
    public MediaPlayer bgMusic;
    public SoundPool soundPool;
    /**
     * Streak thresholds read from remote properties in initView, defaulting to 3 and 10 correct
     * answers; they are compared with the "corrent_num_jingyan" and "corrent_num_jinbi" counters.
     */
    public int correctSoundId;
    public int correctNumJingyan;
    public int correctNumJinbi;
    /**
     * Minutes per recovered energy point (default 5), used in milliseconds as tiliRecoverMinutes *
     * 60 * 1000, so 5 gives 300000 ms.
     */
    public int tiliRecoverMinutes;
    /**
     * Milliseconds left until the next energy point, shown in mTiliTime through formatTime.
     */
    public long tiliRemainMs;
    public int errorCount = -1;
    /**
     * What codes posted to mHandler; initView, initAdsAndBoost, checkExtraReward and
     * onAnswerSelected send them with delays.
     */
    public final int msgNextQuestion = 0;
    public final int msgTiliFull = 1;
    public final int msgDoubleExpEnd = 2;
    public final int msgTimedTick = 3;
    public final int msgUnused4 = 4;
    public final int msgTiliTick = 5;
    public final int msgDoubleTick = 6;
    public final int msgUnused7 = 7;
    /**
     * Length of the boost window in milliseconds (100 s), measured from the "double_exp_time"
     * timestamp.
     */
    public long doubleExpDuration = 100000;
    /**
     * While true, clicks on the boost views open no dialog; set in initAdsAndBoost and through
     * setDoubleExpActive.
     */
    public boolean expDoubling;
    public boolean dialogShowing;
    /**
     * Chooses the reward label in showTaskDialog and showAnswerTipDialog, and makes a wrong answer
     * open the timed-answer dialog.
     */
    public boolean timedMode;
    public int rewardCount = 0;
    public AnswerAdapter answerAdapter;
    public int answeredCount = 0;
    public int countdownSeconds = 10;
    /**
     * Boost seconds left, shown in mJiasuTime; initAdsAndBoost derives it and setBoostStatus
     * overwrites it.
     */
    public int doubleExpSeconds = 99;
    /**
     * Task type codes; showTaskTypeDialog compares its argument only against answerTaskType.
     */
    public int answerTaskType = 1;
    public int upgradeTaskType = 2;
    public int answerAdCount = 0;
    public boolean rewarded;

    /**
     * ButterKnife.bind must run before initView, because initView touches the bound views. The
     * three loads return through callbacks, so the question lists may still be empty when onCreate
     * returns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dati_layout);

        ButterKnife.bind(this);

        initView();

        loadQuestions();
        loadSpecialQuestions();
        initAdsAndBoost();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping every pending message stops the energy, boost and next-question timers from
        // firing after the activity is gone; then both audio objects are released.
        mHandler.removeCallbacksAndMessages(null);
        if (bgMusic != null) {
            bgMusic.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (bgMusic != null) {
            bgMusic.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the stored "coin_chong_num" count against the daily total; when nothing is stored
        // it shows the full total.
        int coinTotal = SpHelper.getInt("coin_chong_num", DatiConstants.coinDatiDayNum);
        mRedNumTv.setText(coinTotal + "/" + DatiConstants.coinDatiDayNum);

        if (bgMusic != null) {
            bgMusic.start();
        }
    }

    public final void initView() {
        int currentVersion = AppVersionUtils.getVersionCode(DatiActivity.this);
        String switchKey = (new StringBuilder()).append("version_open_").append(currentVersion).append("_").append(AppChannel.channel).toString();
        String switchValue = CloudMatch.get().getCloudConfig(switchKey, "true");
        if (!"true".equals(switchValue)) {
            mActLayout.setVisibility(View.GONE);
            mExpDouble.setVisibility(View.GONE);
            mQuestionTip.setVisibility(View.GONE);
            mCoinFAnim.setVisibility(View.GONE);
        }
        bgMusic = MediaPlayer.create(DatiActivity.this, R.raw.bg);
        bgMusic.setLooping(true);
        bgMusic.start();
        if (soundPool == null) {
            // A one-stream pool, so starting the correct sound again cuts off one that is still
            // playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        correctSoundId = soundPool.load(DatiActivity.this, R.raw.correct, 1);
        // These parse remote string properties; a value that is not an integer throws
        // NumberFormatException and setup stops here.
        correctNumJingyan = Integer.parseInt(StatConfig.getCustomProperty("correct_num_jingyan", "3"));
        correctNumJinbi = Integer.parseInt(StatConfig.getCustomProperty("correct_num_jinbi", "10"));
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));

        // Energy recovers one point per interval; catch up on the time passed since the last recorded point.
        long tiliLastTime = SpHelper.getLong("tili_time", 0L);
        int tiliCount = SpHelper.getInt("tili", DatiConstants.maxTili);
        // A stored time of 0 means no recovery timer is running; onAnswerSelected writes the time
        // when energy drops from full.
        if (tiliLastTime > 0) {
            long elapsed = System.currentTimeMillis() - tiliLastTime;
            // Example with a 5-minute interval: elapsed 700000 ms gives 2 points, tili_time moves
            // forward 600000 ms, the remainder is 100000 ms and 200000 ms remain, shown as 03:20.
            // Because the test is strict, exactly one interval elapsed takes the else branch, with
            // 0 ms left.
            if (elapsed > tiliRecoverMinutes * 60 * 1000) {
                int recoverComplete = (int) (elapsed / (tiliRecoverMinutes * 60 * 1000));
                int newTiliCount = tiliCount + recoverComplete;
                // When the catch-up reaches the maximum, energy is capped and no timer is
                // scheduled.
                if (newTiliCount >= DatiConstants.maxTili) {
                    SpHelper.putInt("tili", DatiConstants.maxTili);
                } else {
                    SpHelper.putInt("tili", newTiliCount);
                    // Moving the stored time forward by whole intervals keeps the partial
                    // interval, so the next point arrives on schedule and not a full interval
                    // later.
                    SpHelper.putLong("tili_time", tiliLastTime + recoverComplete * tiliRecoverMinutes * 60 * 1000);
                    elapsed = elapsed % (tiliRecoverMinutes * 60 * 1000);
                    tiliRemainMs = tiliRecoverMinutes * 60 * 1000 - elapsed;
                    mTiliTime.setText(formatTime(tiliRemainMs));
                    // Schedules the one-second tick and, after the remaining time, the message for
                    // the next recovered point.
                    mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                    mHandler.sendEmptyMessageDelayed(msgTiliFull, tiliRemainMs);
                }

            } else {
                tiliRemainMs = tiliRecoverMinutes * 60 * 1000 - elapsed;
                mTiliTime.setText(formatTime(tiliRemainMs));
                mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                mHandler.sendEmptyMessageDelayed(msgTiliFull, tiliRemainMs);
            }
        }

        mActLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // Read after the catch-up write, so the display includes any recovered points.
        mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        mJingyan.setText(AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan", 0f)) + "/" + AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan_level", 100f)));
        mLevel.setText("Lv." + SpHelper.getInt("level", 1));
        // Percent of the current level's requirement: for example 45 of 100 gives 45.
        mProgressbar.setProgress((int) (SpHelper.getFloat("jingyan", 0f) * 100 / SpHelper.getFloat("jingyan_level", 100f)));
        mCoinFAnim.setOnClickListener(this);
        mExpDouble.setOnClickListener(this);
        if ("true".equals(switchValue)) {
            mTiliLayout.setOnClickListener(this);
        }
        mQuestionTip.setOnClickListener(this);
        // The cast needs mTipImage's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        AnimationDrawable tipAnimDraw = (AnimationDrawable) mTipImage.getBackground();
        tipAnimDraw.start();
    }

    /**
     * Turns milliseconds into zero-padded mm:ss with whole seconds: 200000 gives "03:20", less
     * than 1000 gives "00:00", and minutes never roll into hours, so 61 minutes 5 seconds gives
     * "61:05".
     */
    public final String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        if (minutes < 10) {
            if (seconds < 10) {
                return "0" + minutes + ":" + "0" + seconds;
            } else {
                return "0" + minutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                return minutes + ":" + "0" + seconds;
            } else {
                return minutes + ":" + seconds;
            }
        }
    }

    /**
     * Created with this activity; its message handling is where the msg* codes are acted on.
     */
    public Handler mHandler = new DatiHandler(this);

    /**
     * Fetches the first batch of 20 into FirstQuestionsCallback; loadMoreQuestions uses the same
     * level rule for later batches.
     */
    public final void loadQuestions() {
        int level = SpHelper.getInt("level", 1);

        // Level 6 and above fetches with the first argument 2, lower levels with 1. Lower levels
        // also load the extra questions that replace the rest from level 6 on.
        LevelManager.getInstance().loadQuestions((level >= 6 ? 2 : 1), 20, new FirstQuestionsCallback(this));
        // extraQuestions is only needed below level 6, because checkLevelUp appends it on the step
        // to level 6.
        if (level < 6) {
            loadExtraQuestions();
        }
    }

    public final void loadMoreQuestions() {
        int level = SpHelper.getInt("level", 1);

        LevelManager.getInstance().loadQuestions((level >= 6 ? 2 : 1), 20, new MoreQuestionsCallback(this));
    }

    public final void loadExtraQuestions() {
        LevelManager.getInstance().loadQuestions(2, 20, new ExtraQuestionsCallback(this));
    }

    public final void loadSpecialQuestions() {
        LevelManager.getInstance().loadQuestions(6, 20, new SpecialQuestionsCallback(this));
    }

    /**
     * dati_renwu_finish_num selects the stage, and each stage needs its own total of correct
     * answers: 10, 100, 1000, 5000, 10000. For example, stage 1 with 150 correct opens the dialog.
     * Stage 5 and above never match. A due answer task takes priority, and the level check runs
     * only when none is due.
     */
    public final void checkDatiFinish() {
        int correctNum = SpHelper.getInt("dati_correct_num", 0);
        int datiTaskLevel = SpHelper.getInt("dati_renwu_finish_num", 0);
        if ((datiTaskLevel == 0 && correctNum >= 10) || (datiTaskLevel == 1 && correctNum >= 100)
                || (datiTaskLevel == 2 && correctNum >= 1000) || (datiTaskLevel == 3 && correctNum >= 5000)
                || (datiTaskLevel == 4 && correctNum >= 10000)) {
            DatiOrLevelFinishDialog datiFinishDialog = new DatiOrLevelFinishDialog(DatiActivity.this, 1);
            datiFinishDialog.setListener(new DatiFinishCallback(this, datiFinishDialog));
            datiFinishDialog.show();
            // Not cancelable, so the dialog can only be closed through its listener.
            datiFinishDialog.setCancelable(false);
        } else {
            checkLevelFinish();
        }

    }

    /**
     * Upgrade stages 0 to 4 need levels 5, 10, 15, 30 and 50; for example, stage 2 opens the
     * dialog from level 15 on.
     */
    public final void checkLevelFinish() {
        int level = SpHelper.getInt("level", 1);
        int upgradeTaskLevel = SpHelper.getInt("upgrade_renwu_finish_num", 0);
        if ((upgradeTaskLevel == 0 && level >= 5) || (upgradeTaskLevel == 1 && level >= 10) ||
                (upgradeTaskLevel == 2 && level >= 15) || (upgradeTaskLevel == 3 && level >= 30)
                || (upgradeTaskLevel == 4 && level >= 50)) {
            DatiOrLevelFinishDialog levelFinishDialog = new DatiOrLevelFinishDialog(DatiActivity.this, 2);
            levelFinishDialog.setListener(new LevelFinishCallback(this, levelFinishDialog));
            levelFinishDialog.show();
            levelFinishDialog.setCancelable(false);
        }
    }

    public final void initAdsAndBoost() {
        // Preloads the ad units; only the next-question and tip units get listeners here.
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getNextQuestionAdId(), coinAdListener);
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getPreloadAdId());
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getCacheAdId());
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getPrefetchAdId());
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getReserveAdId());
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getTipAdId(), questionAdListener);
        if (AppVersionUtils.isOptionalAdEnabled()) {
            AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getOptionalAdId());
        }

        // With no stored start time the elapsed value is the whole clock, so the boost counts as
        // inactive. Example: started 40000 ms ago gives 60000 ms left, so 60 seconds are shown, a
        // tick comes after 1 s and the end message after 60000 ms.
        long doubleExpStartTime = SpHelper.getLong("double_exp_time", 0L);
        long doubleExpElapsed = System.currentTimeMillis() - doubleExpStartTime;
        if (doubleExpElapsed < doubleExpDuration) {
            expDoubling = true;
            mExpDouble.setVisibility(View.VISIBLE);
            mBoostImg.setBackgroundResource(R.drawable.daojishi);
            mBoostTv.setText("倒计时");
            doubleExpSeconds = (int) ((doubleExpDuration - doubleExpElapsed) / 1000);
            mJiasuTime.setVisibility(View.VISIBLE);
            mJiasuTime.setText(doubleExpSeconds + "");
            mHandler.sendEmptyMessageDelayed(msgDoubleTick, 1000);
            mHandler.sendEmptyMessageDelayed(msgDoubleExpEnd, doubleExpDuration - doubleExpElapsed);

        } else {
            // With the boost inactive, its entry is shown only if the rewarded ad is already
            // loaded; otherwise the ad is loaded first.
            if (TorneRelAdLoader.isRewardedVideoReady(AppConfig.adUnit.getExpDoubleAdId())) {
                mCoinFAnim.setVisibility(View.VISIBLE);
                mExpDouble.setVisibility(View.VISIBLE);
            } else {
                loadExpDoubleAd();
            }
        }
    }

    /**
     * Also reached through the static loadRewardedAd.
     */
    public final void loadExpDoubleAd() {
        AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getExpDoubleAdId(), expDoubleAdListener);
    }



    public final void playCorrectSound() {
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(correctSoundId, 1, 1, 1, 0, 1);
    }

    /**
     * Only one outcome happens per call, in this order: the extra-experience dialog when the
     * jingyan streak reaches its threshold, then the timed-question dialog when the jinbi streak
     * does and special questions exist, else the next-question ad and the next question after 100
     * ms.
     */
    public final void checkExtraReward() {
        int correctCountJingyan = SpHelper.getInt("corrent_num_jingyan", 0);
        if (correctCountJingyan >= correctNumJingyan) {
            ExtraExpDialog extraJingyanDialog = new ExtraExpDialog(DatiActivity.this, correctNumJingyan);
            extraJingyanDialog.show();
            extraJingyanDialog.setAwardListener(new ExtraExpCallback(this, extraJingyanDialog));
            extraJingyanDialog.setCancelable(false);
            return;
        }
        int correctCountJinbi = SpHelper.getInt("corrent_num_jinbi", 0);
        // Both streak counters are reset to 0 by a wrong answer in onAnswerSelected.
        if (correctCountJinbi >= correctNumJinbi && specialQuestions.size() > 0) {
            XianshiDialog xianshiDialog = new XianshiDialog(DatiActivity.this, correctNumJinbi);
            xianshiDialog.show();
            xianshiDialog.setListener(new XianshiCallback(this, xianshiDialog));
            xianshiDialog.setCancelable(false);
            return;
        }
        AdHelper.showAd(DatiActivity.this, AppConfig.adUnit.getNextQuestionAdId(), coinAdListener);
        mHandler.sendEmptyMessageDelayed(msgNextQuestion, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both boost views share this branch; while the boost runs the click does nothing.
            case R.id.coin_f_anim:
            case R.id.exp_double:
                if (!expDoubling) {
                    Dialog expDoubleDialog = new ExpDoubleDialog(DatiActivity.this, expDoubleAdListener);
                    expDoubleDialog.show();
                    expDoubleDialog.setCancelable(false);
                }
                break;
            // This id only gets a listener when the remote switch in initView is "true".
            case R.id.tili_ll:
                Analytics.getInstance().onEvent("click_tili");
                EnergyDialog energyDialog = new EnergyDialog(DatiActivity.this);
                energyDialog.show();
                energyDialog.setListener(new QuizEnergyDialogListener(DatiActivity.this, energyDialog));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.act_layout:
                Analytics.getInstance().onEvent("dati_red_package_click");
                CoinActDialog coinActivityDialog = new CoinActDialog(DatiActivity.this);
                coinActivityDialog.show();
                coinActivityDialog.setCancelable(false);
                coinActivityDialog.setListener(new CoinQuizStartListener(this, coinActivityDialog));
                break;
            case R.id.question_tip:
                // When the tip ad is ready, the listener handles what follows; otherwise the
                // answer is revealed straight away.
                if (AdHelper.isAdReady(AppConfig.adUnit.getTipAdId())) {
                    AdHelper.showAd(DatiActivity.this, AppConfig.adUnit.getTipAdId(), questionAdListener);
                } else {
                    showAnswerTip();
                }
                break;
        }
    }

    /**
     * Maps the answer letters A to D to adapter positions 0 to 3, and any other value keeps 0.
     * Past the end of the list it does nothing, not even the ad reload.
     */
    public final void showAnswerTip() {
        int correctTipIndex = 0;
        if (questionIndex < questions.size()) {
            Analytics.getInstance().onEvent("click_tip");
            if ("A".equals(questions.get(questionIndex).answer)) {
                correctTipIndex = 0;
            } else if ("B".equals(questions.get(questionIndex).answer)) {
                correctTipIndex = 1;
            } else if ("C".equals(questions.get(questionIndex).answer)) {
                correctTipIndex = 2;
            } else if ("D".equals(questions.get(questionIndex).answer)) {
                correctTipIndex = 3;
            }
            answerAdapter.showTip(true, correctTipIndex);
            answerAdapter.notifyDataSetChanged();
            // Reloads the tip unit so the next tip click can show an ad again.
            AdHelper.loadAd(DatiActivity.this, AppConfig.adUnit.getTipAdId(), questionAdListener);
        }
    }

    public final void showXianshiAnswerDialog() {
        XianshiAnswerDialog xianshiAnswerDialog = new XianshiAnswerDialog(DatiActivity.this, false);
        xianshiAnswerDialog.show();
        xianshiAnswerDialog.setCallback(new XianshiAnswerCallback(this, xianshiAnswerDialog));
        xianshiAnswerDialog.setCancelable(false);
    }

    /**
     * Adds exp to the stored experience and compares the sum with getLevelExp(level). On a
     * level-up, stored experience is set to 0, so with 90 stored, exp 15 and a threshold of 100
     * the extra 5 is not kept. The level-up path shows UpgradeDialog in place of checkExtraReward,
     * and only the other path continues to it.
     */
    public final void checkLevelUp(int exp, int level) {
        double total = AppVersionUtils.add(exp, SpHelper.getFloat("jingyan", 0f));
        if (total >= AppVersionUtils.getLevelExp(level)) {
            Analytics.getInstance().onEvent("user_upgrade");
            Map<String, String> data = new HashMap<>();
            data.put("level", String.valueOf(level + 1));
            Analytics.getInstance().onEvent("user_level", data);
            // Reports the new level through LevelManager; the analytics events above use the same
            // level + 1 value.
            LevelManager.getInstance().reportProperty(DatiActivity.this, "user_level", String.valueOf(level + 1)
                    , new LevelUpCallback(this));
            SpHelper.putFloat("jingyan", 0f);
            // The pre-increment makes level the new value for the threshold lookup and the level-6
            // check below.
            SpHelper.putInt("level", ++level);
            SpHelper.putFloat("jingyan_level", AppVersionUtils.getLevelExp(level));
            mJingyan.setText(AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan", 0f)) + "/" + AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan_level", 100f)));
            mLevel.setText("Lv." + SpHelper.getInt("level", 1));
            // On reaching level 6 the questions not yet answered are dropped and the extra set is appended.
            if (level == 6) {
                // Example: 20 questions with questionIndex 7 removes indices 8 to 19, keeping the
                // current question. When the current question is the last one, nothing is removed
                // before the append.
                if (questionIndex < questions.size() - 1) {
                    ArrayList<QuestionData.QuestionItem> removeQuestions = new ArrayList<>();
                    for (int index = 0; index < questions.size(); ++index) {
                        if (index > questionIndex) {
                            removeQuestions.add(questions.get(index));
                        }
                    }
                    questions.removeAll(removeQuestions);
                }
                questions.addAll(extraQuestions);
            }
            UpgradeDialog upgradeDialog = new UpgradeDialog(DatiActivity.this);
            upgradeDialog.show();
            upgradeDialog.setCallback(new UpgradeDialogListener(this, upgradeDialog));
            upgradeDialog.setCancelable(false);
        } else {
            // Below the threshold the sum is stored and the streak rewards are checked.
            SpHelper.putFloat("jingyan", (float) AppVersionUtils.add(exp, SpHelper.getFloat("jingyan", 0f)));
            mJingyan.setText(AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan", 0f)) + "/" + AppVersionUtils.formatFloat(SpHelper.getFloat("jingyan_level", 100f)));
            checkExtraReward();
        }
        // Runs on both paths; right after a level-up it shows 0.
        mProgressbar.setProgress((int) (SpHelper.getFloat("jingyan", 0f) * 100 / SpHelper.getFloat("jingyan_level", 100f)));
    }

    /**
     * Ad listeners built at field initialization with this activity; questionAdListener serves the
     * tip unit and expDoubleAdListener the boost unit.
     */
    public RewardedVideoAdListener questionAdListener = new VideoAdListener(this);

    public RewardedVideoAdListener expDoubleAdListener = new ExpDoubleAdListener(this);

    public AdListener coinAdListener = new CoinAdListener(this);

    /**
     * Added to the coin animation on each correct answer in onAnswerSelected.
     */
    public Animator.AnimatorListener coinAnimListener = new CoinAnimListener(this);

    /**
     * Requests the coin reward for a completed task; ExtraTaskCallback gets taskType to handle the
     * response.
     */
    public final void showTaskTypeDialog(int coins, String taskId, int taskType) {
        // The reward label depends only on whether taskType equals answerTaskType; every other
        // value gets the upgrade-task label.
        ApiClient.requestReward(DatiActivity.this, taskId, coins, 0, taskType == answerTaskType ? "答题任务" : "升级任务",
                new ExtraTaskCallback(this, taskType));
    }

    /**
     * Sends the correct-answer reward with AnswerTipCallback, which also gets taskId;
     * showCorrectDialog sends the same label with CorrectAnswerCallback.
     */
    public final void showCorrectAnswer(int coins, String taskId) {
        ApiClient.requestReward(DatiActivity.this, taskId, coins, 0, "答题正确", new AnswerTipCallback(this, taskId));
    }

    /**
     * Reached through the static doubleCoins; the label depends on timedMode, and the given dialog
     * goes to TaskResultCallback.
     */
    public final void showTaskDialog(int coins, String taskId, Dialog dialog) {
        ApiClient.requestReward(DatiActivity.this, taskId, coins, 0, timedMode ? "限时题" : "答题升级",
                new TaskResultCallback(this, taskId, dialog));
    }

    public final void onExtraExpConfirmed(int exp, ExtraExpDialog dialog) {
        // Resetting the streak stops checkExtraReward from opening this dialog again right away;
        // the experience is then applied at the stored level.
        dialog.dismiss();
        SpHelper.putInt("corrent_num_jingyan", 0);
        checkLevelUp(exp, SpHelper.getInt("level", 1));
    }

    public SimpleRewardedVideoAdListener tipAdListener = new TipAdListener(this);

    public SimpleRewardedVideoAdListener answerAdListener = new SimpleRewardedAdListener(this);

    public final void showCorrectDialog(int coins, String taskId) {
        ApiClient.requestReward(DatiActivity.this, taskId, coins, 0, "答题正确", new CorrectAnswerCallback(this));
    }

    /**
     * Reached through the static collectCoins; same label rule as showTaskDialog, with
     * TaskDialogCallback.
     */
    public final void showAnswerTipDialog(int coins, String taskId, Dialog dialog) {
        ApiClient.requestReward(DatiActivity.this, taskId, coins, 0, timedMode ? "限时题" : "答题升级",
                new TaskDialogCallback(this, dialog));
    }

    /**
     * A correct answer raises the lifetime "dati_correct_num" total read by checkDatiFinish, and
     * the coin animation's listener takes it from there. A wrong answer marks both choices, resets
     * both streaks and goes on by one of three routes.
     */
    public final void onAnswerSelected(int selectedIndex, int correctIndex) {
        if (selectedIndex == correctIndex) {
            SpHelper.putInt("dati_correct_num", SpHelper.getInt("dati_correct_num", 0) + 1);
            playCorrectSound();
            // -1 as the chosen index marks only the correct choice.
            answerAdapter.showResult(-1, correctIndex);
            answerAdapter.notifyDataSetChanged();
            mCoinAnim.setVisibility(View.VISIBLE);
            mCoinAnim.playAnimation();
            mCoinAnim.addAnimatorListener(coinAnimListener);
        } else {
            answerAdapter.showResult(selectedIndex, correctIndex);
            answerAdapter.notifyDataSetChanged();
            SpHelper.putInt("corrent_num_jingyan", 0);
            SpHelper.putInt("corrent_num_jinbi", 0);
            if (timedMode) {
                showXianshiAnswerDialog();
            } else if ("true".equals(StatConfig.getCustomProperty("is_show_error_dialog", "false"))) {
                ErrorDialog errorDialog = new ErrorDialog(DatiActivity.this);
                errorDialog.setCloseListener(new ErrorDialogCallback(this, errorDialog));
                errorDialog.show();
                errorDialog.setCancelable(false);
            } else {
                mHandler.sendEmptyMessageDelayed(msgNextQuestion, 1000);
            }
        }

        // Spending energy from a full bar starts the recovery timer.
        int currentTili = SpHelper.getInt("tili", DatiConstants.maxTili);
        // Clearing earlier tick messages keeps a single one-second tick chain running.
        if (currentTili == DatiConstants.maxTili) {
            SpHelper.putLong("tili_time", System.currentTimeMillis());
            mHandler.sendEmptyMessageDelayed(msgTiliFull, tiliRecoverMinutes * 60 * 1000);
            tiliRemainMs = tiliRecoverMinutes * 60 * 1000;
            mTiliTime.setText(formatTime(tiliRemainMs));
            mHandler.removeMessages(msgTiliTick);
            mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
        }
        // Energy is spent whether or not the answer is right; at 0, newTili is -1 and nothing is
        // written, so energy never goes below 0.
        int newTili = currentTili - 1;
        if (newTili >= 0) {
            SpHelper.putInt("tili", newTili);
            mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);
        }
    }

    /**
     * The static accessors below let the listener classes reach this activity's members.
     */
    public static void collectCoins(DatiActivity activity, int coins, String taskId, Dialog dialog) {
        // Forwards to showAnswerTipDialog.
        activity.showAnswerTipDialog(coins, taskId, dialog);
    }

    public static void doubleCoins(DatiActivity activity, int coins, String taskId, Dialog dialog) {
        // Forwards to showTaskDialog.
        activity.showTaskDialog(coins, taskId, dialog);
    }

    public static long getBoostDuration(DatiActivity activity) {
        // The fixed 100000 ms boost window.
        return activity.doubleExpDuration;
    }

    public static Handler getHandler(DatiActivity activity) {
        return activity.mHandler;
    }

    public static int getLoadRetryCount(DatiActivity activity) {
        return activity.rewardCount;
    }

    public static int incrementLoadRetryCount(DatiActivity activity) {
        // Pre-increment, so the returned value is the new count.
        return ++activity.rewardCount;
    }

    public static int getRemainingBoostTime(DatiActivity activity) {
        // Seconds shown in the boost countdown.
        return activity.doubleExpSeconds;
    }

    public static void setBoostStatus(DatiActivity activity, int seconds) {
        activity.doubleExpSeconds = seconds;
    }

    public static boolean isRewarded(DatiActivity activity) {
        return activity.rewarded;
    }

    public static void setRewarded(DatiActivity activity, boolean rewarded) {
        activity.rewarded = rewarded;
    }

    public static void loadRewardedAd(DatiActivity activity) {
        // Loads the boost rewarded ad with expDoubleAdListener.
        activity.loadExpDoubleAd();
    }

    public static void setDoubleExpActive(DatiActivity activity, boolean active) {
        // While true, the boost views ignore clicks.
        activity.expDoubling = active;
    }
}
