/*
 * Runs a coin quiz screen: it plays looping music, restores the stored tili count from a saved
 * timestamp, shows experience and level, then loads a round of questions and ads. Answer choices
 * arrive through onAnswerSelected, which either plays a sound and coin animation or opens a
 * dialog, while tips are unlocked through a rewarded video. Helper listener, callback and handler
 * classes share the question list, questionIndex, correctCount and the countdown, mostly through
 * the static accessors at the bottom. mHandler receives the delayed countdown messages, and
 * onDestroy empties its queue and frees the audio.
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
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tencent.stat.StatConfig;
import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinAnswerDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppVersionUtils;
import unnamed.CoinAnimatorListener;
import unnamed.CoinAnswerDialogListener;
import unnamed.CoinDatiAdListener;
import unnamed.CoinDatiHandler;
import unnamed.CorrectRewardCallback;
import unnamed.DatiConstants;
import unnamed.DoubleRewardCallback;
import unnamed.EnergyDialogListener;
import unnamed.ExtraRewardCallback;
import unnamed.LevelManager;
import unnamed.LoadQuestionsCallback;
import unnamed.QuestionData;
import unnamed.ResetQuestionsCallback;
import unnamed.SpHelper;
import unnamed.TipRewardedVideoListener;
import unnamed.ToastUtil;

public class CoinDatiActivity extends _BaseActivity implements View.OnClickListener {
    public ImageView mBack;
    public RelativeLayout mTiliLayout;
    public TextView mTili;
    public TextView mTiliTime;
    public ProgressBar mProgressbar;
    public TextView mJingyan;
    public TextView mLevel;
    public TextView mTip;
    public RelativeLayout mTimeLayout;
    public TextView mTimeTv;
    public TextView mQuestion;
    public RecyclerView mRecyclerView;
    public RelativeLayout mQuestionTip;
    public LottieAnimationView mCoinAnim;
    public ImageView mTipImage;
    public MediaPlayer bgMusicPlayer;
    public SoundPool soundPool;
    public int correctSoundId;
    /**
     * questionIndex points into this list, and revealCurrentAnswer checks it against the size
     * before reading.
     */
    public ArrayList<QuestionData.QuestionItem> questions = new ArrayList<>();
    public int questionIndex;
    /**
     * The extra ad in onAnswerSelected depends on this reaching exactly 4, and resetQuestions sets
     * it back to zero for a new round.
     */
    public int correctCount = 0;
    public int totalQuestions;
    public AnswerAdapter answerAdapter;

    public final int idleState = 0;
    public final int activeState = 1;
    public int tiliRecoverMinutes; // 体力一格回复的分钟数
    public final int maxTili = 5;

    /**
     * Milliseconds left in the current tili period; it is set in initView and through
     * setTiliCountdownMillis, and read back through getTiliCountdownMillis.
     */
    public long tiliCountdownMillis;  // 体力回复倒计时

    public RewardedVideoAdListener rewardedVideoListener = new TipRewardedVideoListener(this);

    public AdListener adListener = new CoinDatiAdListener(this);

    public Animator.AnimatorListener coinAnimListener = new CoinAnimatorListener(this);

    /**
     * Receives the message codes 5 and 1 that initView posts with delays.
     */
    public Handler mHandler = new CoinDatiHandler(this);

    /**
     * Must run after ButterKnife.bind, because every view it touches is a bound field.
     */
    public final void initView() {
        // 播放背景音乐
        bgMusicPlayer = MediaPlayer.create(this, R.raw.bg);
        bgMusicPlayer.setLooping(true);
        bgMusicPlayer.start();

        // 加载答对音效
        if (soundPool == null) {
            // With only one stream allowed, playing the correct sound again stops a copy that is
            // still playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        correctSoundId = soundPool.load(this, R.raw.correct, 1);

        // Both settings are read as strings with a default of "5"; a stored value that is not an
        // integer makes parseInt throw.
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        totalQuestions = Integer.parseInt(StatConfig.getCustomProperty("coin_dati_total_num", "5"));

        // 初始化体力
        long tiliTime = SpHelper.getLong("tili_time", 0L);
        int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
        // With no stored time (0), no countdown starts and the stored tili is shown unchanged.
        if (tiliTime > 0) {  // 从回复体力到现在经过的时间（毫秒）
            long pastMillis = System.currentTimeMillis() - tiliTime;
            // One period is tiliRecoverMinutes in milliseconds, 300000 for the default of 5. If
            // 120000 ms have passed, the countdown is 300000 − 120000 = 180000 ms, shown as 03:00.
            // Message 5 is posted after one second and message 1 when the countdown ends.
            if (pastMillis <= (tiliRecoverMinutes * 60 * 1000)) {  // 未到回复一格体力的时间
                tiliCountdownMillis = (tiliRecoverMinutes * 60 * 1000) - pastMillis;
                mTiliTime.setText(formatTime(tiliCountdownMillis));
                mHandler.sendEmptyMessageDelayed(5, 1000);
                mHandler.sendEmptyMessageDelayed(1, tiliCountdownMillis);
            } else {
                // Whole elapsed periods become recovered points: 700000 ms with 300000 ms periods
                // gives 2 points and leaves 100000 ms into the third period.
                int recoverTili = (int) (pastMillis / (tiliRecoverMinutes * 60 * 1000));
                int tCurrentTili = tili + recoverTili;
                // At or above the cap, the stored tili is set to maxTili and no countdown is
                // started.
                if (tCurrentTili >= DatiConstants.maxTili) {
                    SpHelper.putInt("tili", DatiConstants.maxTili);
                } else {
                    SpHelper.putInt("tili", tCurrentTili);
                    // The start time moves forward only by the consumed periods (2 × 300000 =
                    // 600000 ms) so the partial period is kept. The countdown becomes 300000 −
                    // 100000 = 200000 ms, shown as 03:20.
                    SpHelper.putLong("tili_time", tiliTime + (recoverTili * tiliRecoverMinutes * 60 * 1000));
                    tiliCountdownMillis = (tiliRecoverMinutes * 60 * 1000) - (pastMillis % (tiliRecoverMinutes * 60 * 1000));
                    mTiliTime.setText(formatTime(tiliCountdownMillis));
                    mHandler.sendEmptyMessageDelayed(5, 1000);
                    mHandler.sendEmptyMessageDelayed(1, tiliCountdownMillis);
                }
            }
        }
        mBack.setOnClickListener(this);

        // 设置体力
        mTili.setText(SpHelper.getInt("tili", DatiConstants.maxTili) + "/" + DatiConstants.maxTili);

        // 设置经验
        float tCurrentExp = SpHelper.getFloat("jingyan", 0F);
        float levelExp = SpHelper.getFloat("jingyan_level", 100F);

        mJingyan.setText(AppVersionUtils.formatFloat(tCurrentExp) + "/" + AppVersionUtils.formatFloat(levelExp));

        // 设置等级
        mLevel.setText("Lv." + SpHelper.getInt("level", 1));

        // 设置经验条
        int currentProgress = (int) (SpHelper.getFloat("jingyan", 0F) * 100 / SpHelper.getFloat("jingyan_level", 100F));
        mProgressbar.setProgress(currentProgress);

        // 添加监听
        mTiliLayout.setOnClickListener(this);
        mQuestionTip.setOnClickListener(this);

        // The cast assumes the tip image's background is an AnimationDrawable; any other drawable
        // makes it throw.
        AnimationDrawable tipAnim = (AnimationDrawable) mTipImage.getBackground();
        tipAnim.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tili_ll:
                final EnergyDialog dialog = new EnergyDialog(this);
                dialog.show();
                dialog.setListener(new EnergyDialogListener(this, dialog));
                break;
            case R.id.question_tip:
                // If the tip video is ready it plays with rewardedVideoListener; otherwise a load
                // starts with the same listener and a toast is shown.
                if (AdHelper.isAdReady(AppConfig.adUnit.getTipVideoUnitId())) {
                    AdHelper.showAd(this, AppConfig.adUnit.getTipVideoUnitId(), rewardedVideoListener);
                } else {
                    AdHelper.loadAd(this, AppConfig.adUnit.getTipVideoUnitId(), rewardedVideoListener);
                    ToastUtil.show("\u63d0\u793a\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u4faf\u518d\u8bd5");
                }
                break;
        }
    }

    /**
     * Turns milliseconds into mm:ss, zero-padding single digits: 65000 gives 01:05. Minutes have
     * no cap, so 6000000 gives 100:00.
     */
    public final String formatTime(long millis) {
        String result = "";
        int minute = (int) (millis / 1000 / 60);
        int second = (int) (millis / 1000 % 60);
        if (minute < 10) {
            if (second < 10) {
                result = "0" + minute + ":0" + second;
            } else {
                result = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                result = minute + ":0" + second;
            } else {
                result = minute + ":" + second;
            }
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_dati_layout);
        ButterKnife.bind(this);
        // initView needs the bound views, and questions and ads are requested only after the
        // screen is set up.
        initView();
        loadQuestions();
        loadAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps the delayed messages posted in initView from arriving
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public final void loadQuestions() {
        // Requests totalQuestions questions with a fixed first argument of 6;
        // LoadQuestionsCallback receives this activity.
        LevelManager.getInstance().loadQuestions(6, totalQuestions, new LoadQuestionsCallback(this));
    }

    /**
     * The round state is cleared before the new request, so the next round starts at index 0 with
     * no correct answers.
     */
    public final void resetQuestions() {
        questions.clear();
        questionIndex = 0;
        correctCount = 0;
        LevelManager.getInstance().loadQuestions(6, totalQuestions, new ResetQuestionsCallback(this));
    }

    public final void loadAds() {
        // The interstitial is loaded only if it is not ready yet; the entry ad is shown, and the
        // tip video is preloaded before the first tip tap.
        if (!AdHelper.isAdReady(AppConfig.adUnit.getInterstitialUnitId())) {
            AdHelper.loadAd(this, AppConfig.adUnit.getInterstitialUnitId(), adListener);
        }
        AdHelper.showAd(this, AppConfig.adUnit.getEnterUnitId());
        AdHelper.loadAd(this, AppConfig.adUnit.getTipVideoUnitId(), rewardedVideoListener);
    }

    public final void playCorrectSound() {
        soundPool.play(correctSoundId, 1, 1, 1, 0, 1f);
    }

    /**
     * selected and answer are option positions compared directly. A correct pick marks only the
     * right option (−1 means no wrong pick) and starts the coin animation with coinAnimListener; a
     * wrong pick marks both positions and opens the answer dialog.
     */
    public final void onAnswerSelected(int selected, int answer) {
        if (selected == answer) { // 选择正确
            playCorrectSound();
            correctCount++;
            // The extra ad shows only at the moment the count becomes exactly four.
            if (correctCount == 4) {
                AdHelper.showAd(this, AppConfig.adUnit.getCorrectAnswerUnitId());
            }
            answerAdapter.showResult(-1, answer);  // 刷新答题布局
            answerAdapter.notifyDataSetChanged();
            mCoinAnim.setVisibility(View.VISIBLE);
            mCoinAnim.playAnimation();
            mCoinAnim.addAnimatorListener(coinAnimListener);
        } else { // 选择错误
            answerAdapter.showResult(selected, answer);  // 刷新答题布局
            answerAdapter.notifyDataSetChanged();
            showCoinAnswerDialog();
        }
    }

    public final void showCoinAnswerDialog() {
        CoinAnswerDialog coinAnswerDialog = new CoinAnswerDialog(this, false);
        coinAnswerDialog.show();
        coinAnswerDialog.setListener(new CoinAnswerDialogListener(this, coinAnswerDialog));
        // With setCancelable(false), back presses and outside taps cannot dismiss the dialog.
        coinAnswerDialog.setCancelable(false);
    }

    public final void revealCurrentAnswer() {
        // Nothing happens once questionIndex is past the loaded list. Letters A to D map to
        // positions 0 to 3, and any other answer string stays at 0. Another tip video is loaded
        // afterwards for the next tip.
        if (questionIndex < questions.size()) {
            // 统计：金币答题—点击提示
            Analytics.getInstance().onEvent("coin_click_tip");
            int answer = 0;
            if ("A".equals(questions.get(questionIndex).answer)) {
                answer = 0;
            } else if ("B".equals(questions.get(questionIndex).answer)) {
                answer = 1;
            } else if ("C".equals(questions.get(questionIndex).answer)) {
                answer = 2;
            } else if ("D".equals(questions.get(questionIndex).answer)) {
                answer = 3;
            }
            answerAdapter.showTip(true, answer);  // 刷新提示布局
            answerAdapter.notifyDataSetChanged();
            AdHelper.loadAd(this, AppConfig.adUnit.getTipVideoUnitId(), rewardedVideoListener);
        }
    }

    /**
     * The three request methods differ only in their label string and callback. Each passes num,
     * the uuid and 0 to ApiClient.requestReward and hands the dialog to its callback; only
     * DoubleRewardCallback also gets the uuid.
     */
    public final void showRewardDialog(int num, String uuid, Dialog dialog) {
        ApiClient.requestReward(this, uuid, num, 0, "\u989d\u5916\u5956\u52b1", new ExtraRewardCallback(this, dialog));
    }

    public final void showAnswerDialog(int num, String rewardUuid, Dialog dialog) {
        ApiClient.requestReward(this, rewardUuid, num, 0, "\u7b54\u9898\u6b63\u786e", new DoubleRewardCallback(this, rewardUuid, dialog));
    }

    public final void showCorrectDialog(int num, String uuid, Dialog dialog) {
        ApiClient.requestReward(this, uuid, num, 0, "\u7b54\u9898\u6b63\u786e", new CorrectRewardCallback(this, dialog));
    }

    /**
     * The static wrappers below let other classes call into this activity and read or change its
     * state.
     */
    public static void revealCurrentAnswerFor(CoinDatiActivity activity) {
        activity.revealCurrentAnswer();
    }

    public static void onAnswerSelectedFor(CoinDatiActivity activity, int selected, int answer) {
        activity.onAnswerSelected(selected, answer);
    }

    public static AdListener getAdListener(CoinDatiActivity activity) {
        return activity.adListener;
    }

    public static int getCorrectCount(CoinDatiActivity activity) {
        return activity.correctCount;
    }

    public static void resetQuestionsFor(CoinDatiActivity activity) {
        activity.resetQuestions();
    }

    /**
     * Stores the new countdown and returns it, so a caller can assign and use it in one
     * expression.
     */
    public static long setTiliCountdownMillis(CoinDatiActivity activity, long millis) {
        activity.tiliCountdownMillis = millis;
        return activity.tiliCountdownMillis;
    }

    public static String formatTimeFor(CoinDatiActivity activity, long millis) {
        return activity.formatTime(millis);
    }

    public static void showCorrectDialogFor(CoinDatiActivity activity, int num, String uuid, Dialog dialog) {
        activity.showCorrectDialog(num, uuid, dialog);
    }

    public static int getTiliRecoverMinutes(CoinDatiActivity activity) {
        return activity.tiliRecoverMinutes;
    }

    public static void showRewardDialogFor(CoinDatiActivity activity, int num, String uuid, Dialog dialog) {
        activity.showRewardDialog(num, uuid, dialog);
    }

    public static void showAnswerDialogFor(CoinDatiActivity activity, int num, String rewardUuid, Dialog dialog) {
        activity.showAnswerDialog(num, rewardUuid, dialog);
    }

    public static long getTiliCountdownMillis(CoinDatiActivity activity) {
        return activity.tiliCountdownMillis;
    }

    public static ArrayList getQuestions(CoinDatiActivity activity) {
        return activity.questions;
    }

    public static int getQuestionIndex(CoinDatiActivity activity) {
        return activity.questionIndex;
    }

    /**
     * Post-increment: at index 2 this returns 2 and leaves the index at 3.
     */
    public static int nextQuestionIndex(CoinDatiActivity activity) {
        return activity.questionIndex++;
    }

    public static int getTotalQuestions(CoinDatiActivity activity) {
        return activity.totalQuestions;
    }

    public static AnswerAdapter setAnswerAdapter(CoinDatiActivity activity, AnswerAdapter adapter) {
        activity.answerAdapter = adapter;
        return activity.answerAdapter;
    }

    public static AnswerAdapter getAnswerAdapter(CoinDatiActivity activity) {
        return activity.answerAdapter;
    }

    public static Handler getHandler(CoinDatiActivity activity) {
        return activity.mHandler;
    }
}
