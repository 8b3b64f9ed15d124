/*
 * Runs a daily-limited idiom guessing screen: it loads a question from IdiomRepository into
 * GuessIdiomView, and each answer click passes a click throttle and a reward video check that
 * fires every few answers, then a chain of answer callbacks. The remaining plays, a
 * comma-separated list of correct entries, the reward video baseline and the last reset time all
 * live in SpHelper preferences. resetIfNewDay resets them together when FloatCoinConfig reports a
 * new day. Leaving goes through finish, which may show an exit guide dialog and then calls
 * exitGame; exitGame sets exiting so that the next finish call really closes the screen.
 */
package com.ixmerix.dati.money.billionaire.acts.idioms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.MainActivity;
import com.ixmerix.dati.money.billionaire.activity._BaseActivity;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AdHelper;
import unnamed.Analytics;
import unnamed.AdConfig;
import unnamed.AdEvent;
import unnamed.AnswerTaskChain;
import unnamed.ContinueCallback;
import unnamed.DismissCallback;
import unnamed.EventBusHelper;
import unnamed.FloatCoinConfig;
import unnamed.GuessIdiomAnswerCallback;
import unnamed.IdiomRepository;
import unnamed.RandomUtil;
import unnamed.RecordCallback;
import unnamed.IdiomRewardVideoCallback;
import unnamed.RewardVideoHelper;
import unnamed.RuleDialog;
import unnamed.ShowLoadingCallback;
import unnamed.DateUtil;
import unnamed.SpHelper;
import unnamed.ThreadUtils;
import unnamed.DatiLog;
import unnamed.UpdateCallback;

@SuppressWarnings("FieldCanBeLocal")
public class GuessIdiomActivity extends _BaseActivity {
    /**
     * Static, so it is shared by every instance; the start value of -1 makes the first click's
     * elapsed time huge, so that click always passes isFastClick.
     */
    public static long lastClickTime = -1;

    public GuessIdiomView guessIdiomView;
    public TextView tvLeave1;
    public TextView tvLeave2;
    public TextView tvRefreshTime;
    public TextView tvContinueCorrectTimes;
    public RelativeLayout bottomAdContainer;

    public boolean rvShowing = false;
    /**
     * Static flag, set from hasNoLeaveTimes in onCreate and set to true at the start of each
     * handleAnswer.
     */
    public static boolean leaveTimesEmpty = false;

    public String curCorrectAnswer = "";
    /**
     * Makes finish skip the exit guide once exitGame has run, so exitGame's own finish call does
     * not loop back into exitGame.
     */
    public boolean exiting = false;

    /**
     * Skips the update once the activity is finishing or unbind has set guessIdiomView to null.
     */
    public final void updateCurGame(String option) {
        if (isFinishing() || guessIdiomView == null) {
            Log.e("=idiomlog=", "(GuessIdiomActivity.updateCurGame): do not refresh, if activity is finished");
            return;
        }

        guessIdiomView.update(option);
    }

    /**
     * Posts a LOAD_AD event and logs idiom_entry before launching. The launch name is put in the
     * intent only when it is non-empty, so exitGame reads null for a launch without one.
     */
    public static final void start(Context context, String from, String launchFromName) {
        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.LOAD_AD, launchFromName));
        HashMap hashMap = new HashMap();
        hashMap.put("from", from);
        Analytics.getInstance().onEvent("idiom_entry", hashMap);

        Intent intent = new Intent(context, GuessIdiomActivity.class);
        if (!TextUtils.isEmpty(launchFromName)) {
            intent.putExtra("LAUNCH_FROM_NAME", launchFromName);
        }
        context.startActivity(intent);
    }

    /**
     * Goes through the overridden finish, so the back button can still show the exit guide dialog.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        if (exiting) {
            super.finish();
            return;
        }

        // showIfNeeded returns whether the dialog was shown. On its confirm action the dialog is
        // dismissed and exitGame(true) opens MainActivity instead of only finishing.
        boolean isShowing = ActExitGuideDialog.showIfNeeded(GuessIdiomActivity.this, 3, dlg -> {
            dlg.dismiss();
            exitGame(true);
        });
        if (!isShowing) {
            exitGame(false);
        }
    }

    /**
     * The stored remaining count defaults to the daily limit, so this returns 0 before any play.
     * Example: a limit of 30 with 27 left gives 3. It clamps to 0 when the stored count is above
     * the current limit.
     */
    public final int getUsedTimesToday() {
        int used = FloatCoinConfig.getDailyLimit() - SpHelper.getInt("sp_game_leave_times", FloatCoinConfig.getDailyLimit());
        if (used < 0) {
            used = 0;
        }
        return used;
    }

    public final void initView() {
        refreshLeaveTimes();

        // The remaining count is the start of the number run that countContinuousCorrect looks
        // for.
        int continueCorrect = countContinuousCorrect(getLeaveTimes());
        tvContinueCorrectTimes.setText("连续答对：" + continueCorrect + "题");

        guessIdiomView.setListener((option, correctAnswer) -> {
            if (isFastClick()) {
                Log.d("=idiomlog=", "(GuessIdiomActivity.initView): isFastClick, ignore");
                return;
            }

            //今日已经答题的次数；
            int curTimes = getUsedTimesToday();
            int preShowRvTimes = SpHelper.getInt("guess_idiom_preshowrv_times", 0);
            int showRvTimes = SpHelper.getInt("guess_idiom_needshowrv_times", 5);   //默认5次出现一次广告

            DatiLog.log("curTimes=" + curTimes + " preShowRvTimes=" + preShowRvTimes + " showRvTimes=" + showRvTimes);

            //激励视频：多久出现一次
            if (showRvTimes <= (curTimes - preShowRvTimes)) {
                if (RewardVideoHelper.show(AdConfig.getRewardVideoId(), GuessIdiomActivity.this, new IdiomRewardVideoCallback(GuessIdiomActivity.this, option, correctAnswer))) {
                    //重置基准次数
                    SpHelper.putInt("guess_idiom_preshowrv_times", curTimes);
                    showRvTimes = RandomUtil.pick(4, 5);    //随机取4或5次，当做几个答题可以出现一次广告；
                    SpHelper.putInt("guess_idiom_needshowrv_times", showRvTimes);
                } else {
                    handleAnswer(option, correctAnswer);
                }
            } else {
                handleAnswer(option, correctAnswer);
            }
        });

        loadIdioms();
    }

    public final void loadIdioms() {
        List<String> options, chars;
        String testKey = IdiomRepository.getInstance().pickKey(this);
        options = IdiomRepository.getInstance().getRelatedIdioms(this, testKey);
        chars = IdiomRepository.getInstance().getCharPool(testKey, this);

        // Falls back to a built-in question when the key is empty, there are fewer than 2 options
        // or fewer than 8 characters.
        if (TextUtils.isEmpty(testKey) || options == null || options.size() < 2 || chars == null || chars.size() < 8) {
            options = new ArrayList();
            options.add("全民芝麻开门");
            options.add("一网打尽");

            testKey = "打";
            chars = new ArrayList<>();
            chars.add("心");
            chars.add("来");
            chars.add("美");
            chars.add("明");
            chars.add("语");
            chars.add("绝");
            chars.add("黄");
            // nextInt(7) gives an index from 0 to 6, so the key goes among the seven fixed
            // characters to make eight, and it never ends up last.
            chars.add(new Random().nextInt(7), testKey);
        }

        guessIdiomView.setData(options, chars, testKey);
    }

    /**
     * Returns the first four repository options for the view's current key, or null when fewer
     * than four come back.
     */
    public final String[] getOptions() {
        List<String> options;
        options = IdiomRepository.getInstance().getOptions(guessIdiomView.getCurCorrectKey(), this);
        if (options == null || options.size() < 4) {
            return null;
        }

        String[] opt = new String[4];
        for (int i = 0; i < opt.length; i++) {
            opt[i] = options.get(i);
        }
        return opt;
    }

    /**
     * The day reset runs first, so a new day shows the restored limit. The count is shown as tens
     * and units digits: 27 shows "2" and "7".
     */
    public final void refreshLeaveTimes() {
        resetIfNewDay();
        int leaveTimes = getLeaveTimes();
        Log.d("=idiomlog=", "(GuessIdiomActivity.updateTimes): leaveTimes=" + leaveTimes);

        if (tvLeave1 != null && tvLeave2 != null) {
            tvLeave1.setText("" + (leaveTimes / 10));
            tvLeave2.setText("" + (leaveTimes % 10));

            updateRefreshTime();
        }
    }

    /**
     * A click within 500 ms of the previous one is rejected. The timestamp is also updated on a
     * rejected click, so steady rapid tapping stays rejected until a 500 ms gap occurs.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        if (elapsed <= 500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    // 加载底部广告
    public final void loadBannerAd() {
        AdHelper.showAdInContainer(GuessIdiomActivity.this, AdConfig.getBannerId(), bottomAdContainer);
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_idiom);
        ButterKnife.bind(this);
        initView();

        // Runs after initView, whose refreshLeaveTimes has already applied any new-day reset.
        leaveTimesEmpty = hasNoLeaveTimes();

        //预加载奖励视频
        RewardVideoHelper.preload(AdConfig.getRewardVideoId(), GuessIdiomActivity.this);

        // The banner is loaded 100 ms later on the main thread, after the layout has been set.
        ThreadUtils.postMainDelayed(() -> loadBannerAd(), 100L);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                new RuleDialog(this,
                        "1）每人每天可多次参加答题活动，每次答题正确，都有金币奖励。连续答对3题，可获得额外奖励。\n" +
                                "2）每位用户必须严格遵守活动规定，若发现作弊行为，则扣除奖励。\n" +
                                "3）本活动为概率中奖，参与活动即有机会活动金币，已经抽奖次数，次日清零重新计算。\n" +
                                "4）用户对本平台任何活动规则存在疑问，可随时咨询平台客服。")
                        .show();
                break;
        }
    }

    /**
     * Takes the current count as an argument rather than reading it, and never stores below 0: 0
     * stays 0, 5 becomes 4.
     */
    public final void decrementLeaveTimes(int leaveTimes) {
        if (--leaveTimes < 0) {
            leaveTimes = 0;
        }
        SpHelper.putInt("sp_game_leave_times", leaveTimes);
    }

    public static int peekLeaveTimes() {
        return getLeaveTimes();
    }

    public static int getLeaveTimes() {
        return SpHelper.getInt("sp_game_leave_times", FloatCoinConfig.getDailyLimit());
    }

    public static boolean hasNoLeaveTimes() {
        return getLeaveTimes() <= 0;
    }

    public final void resetIfNewDay() {
        Date now = DateUtil.now();
        // An empty or unparsable stored value leaves timestamp at 0, and that 0 is what isNewDay
        // receives.
        String dateandTime = SpHelper.getString("guess_idiom_dateand_time", "");
        long timestamp = 0;
        try {
            timestamp = Long.parseLong(dateandTime);
        } catch (NumberFormatException e) {
        }

        // On a new day, restores the daily limit, clears the correct list and the reward video
        // baseline, and stores now as the reset time.
        if (FloatCoinConfig.isNewDay(timestamp)) {
            SpHelper.putInt("sp_game_leave_times", FloatCoinConfig.getDailyLimit());
            SpHelper.putString("guess_idiom_correct_times", "");
            SpHelper.putInt("guess_idiom_preshowrv_times", 0);
            SpHelper.putString("guess_idiom_dateand_time", "" + now.getTime());
        }
    }

    /**
     * 更新下次刷新时间；
     */
    public final void updateRefreshTime() {
        // Reads the reset time that resetIfNewDay stores; "0" is used when nothing is stored yet.
        long dateandTime = Long.parseLong(SpHelper.getString("guess_idiom_dateand_time", "0"));
        Date today = DateUtil.now();
        Date date = FloatCoinConfig.getRefreshDate(dateandTime);

        StringBuffer builder = new StringBuffer();

        // Uses 明日 when the next refresh, a day after the stored reset time, is not today. The
        // HH:mm shown is always that of the stored reset time.
        if (!DateUtil.isSameDay(today, date)) {
            builder.append("明日").append(" ");
        } else {
            builder.append("今日").append(" ");
        }

        builder.append(new SimpleDateFormat("HH:mm").format(date))
                .append(" 另赠").append(("" + FloatCoinConfig.getDailyLimit())).append(" 次");
        tvRefreshTime.setText(builder.toString());
    }

    /**
     * 更新剩余次数
     */
    public final void useLeaveTimeAndRefresh() {
        // The day reset runs before the decrement, so the first play of a new day takes from the
        // restored limit. The count is read again afterwards for display: 30 becomes 29, shown as
        // "2" and "9".
        resetIfNewDay();

        int leaveTimes = getLeaveTimes();
        decrementLeaveTimes(leaveTimes);

        leaveTimes = getLeaveTimes();
        Log.d("=idiomlog=", "(GuessIdiomActivity.updateTimes): leaveTimes=" + leaveTimes);

        if (tvLeave1 != null && tvLeave2 != null) {
            tvLeave1.setText("" + (leaveTimes / 10));
            tvLeave2.setText("" + (leaveTimes % 10));

            updateRefreshTime();
        }
    }

    /**
     * Keeps a comma-separated list with no duplicates: "" plus "29" gives "29", then "28" gives
     * "29,28", and a second "29" leaves it unchanged. countContinuousCorrect matches these entries
     * as decimal numbers.
     */
    public final void saveCorrectIdiom(String targetIdiom) {
        String result = SpHelper.getString("guess_idiom_correct_times", "");
        StringBuilder builder = null;
        if (!TextUtils.isEmpty(result)) {
            builder = new StringBuilder(result);
            String[] vals = result.split(",");
            boolean found = false;
            for (String target : vals) {
                if (targetIdiom.equals(target)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                builder.append(",");
                builder.append(targetIdiom);
            }
        } else {
            builder = new StringBuilder();
            builder.append(targetIdiom);
        }

        SpHelper.putString("guess_idiom_correct_times", builder.toString());
    }

    /**
     * Counts the unbroken run of numbers from leaveTimes up to the daily limit minus one that
     * appear in the stored list. Example: a limit of 30, leaveTimes 27 and a list of "29,28,27"
     * gives 3. If 27 is missing the result is 0, and it is also 0 when the list is empty or
     * leaveTimes is at or above the limit.
     */
    public final int countContinuousCorrect(int leaveTimes) {
        String result = SpHelper.getString("guess_idiom_correct_times", "");
        if ((!TextUtils.isEmpty(result))) {
            String[] vals = result.split(",");
            int target = leaveTimes;
            int dailyLimit = FloatCoinConfig.getDailyLimit();
            int correctTimes = 0;
            while (target < dailyLimit) {
                boolean found = false;
                for (String content : vals) {
                    if (("" + target).equals(content)) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    correctTimes++;
                } else {
                    break;
                }
                target++;
            }
            return correctTimes;
        }
        return 0;
    }

    /**
     * Static pass-through to saveCorrectIdiom, for callers that hold the activity.
     */
    public static void updateCorrectCount(GuessIdiomActivity activity, String leaveTimes) {
        activity.saveCorrectIdiom(leaveTimes);
    }

    public static int updateContinueCorrectTimes(GuessIdiomActivity activity, int leaveTimes) {
        return activity.countContinuousCorrect(leaveTimes);
    }

    /**
     * Logs idiom_30 and shows the award text. The dialog's only button just dismisses it.
     */
    public final void showAwardDialog(String award) {
        Analytics.getInstance().onEvent("idiom_30");
        final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(GuessIdiomActivity.this);
        dialog.setCoinIcon(AdConfig.getCoinIconRes());
        dialog.setCoinText(award);
        dialog.setButton("明日再来", (di, i) -> dialog.dismiss());
        dialog.show(GuessIdiomActivity.this);
    }

    /**
     * The view is updated with the chosen option before the loading indicator appears and the
     * participation event (success or failure) is logged.
     */
    public final void handleAnswer(String option, String correctAnswer) {
        updateCurGame(option);
        showLoading("加载中");

        Map<String, String> hashMap = new HashMap<>();
        if (TextUtils.equals(option, correctAnswer)) {
            hashMap.put("from", "答题成功");
        } else {
            hashMap.put("from", "答题失败");
        }
        Analytics.getInstance().onEvent("idiom_answer_participate", hashMap);

        leaveTimesEmpty = true;

        // All six callbacks are added in this order before start is called once.
        AnswerTaskChain chain = AnswerTaskChain.create();
        chain.add(new ShowLoadingCallback(GuessIdiomActivity.this));
        chain.add(new RecordCallback(GuessIdiomActivity.this, option, correctAnswer));
        chain.add(new ContinueCallback(GuessIdiomActivity.this, option, correctAnswer));
        chain.add(new GuessIdiomAnswerCallback(GuessIdiomActivity.this, correctAnswer, option));
        chain.add(new UpdateCallback(GuessIdiomActivity.this, correctAnswer));
        chain.add(new DismissCallback(GuessIdiomActivity.this));
        chain.start();
    }

    /**
     * 退出游戏；
     */
    public final void exitGame(boolean redirect) {
        // Posts SHOW_AD with the launch name, which can be null.
        String fromName = getIntent().getStringExtra("LAUNCH_FROM_NAME");

        EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.SHOW_AD, fromName));

        // A launch from ActExitGuideDialog's canonical name always returns to MainActivity.
        boolean returnToMain = TextUtils.equals(fromName, ActExitGuideDialog.class.getCanonicalName());
        // Set before finish is called below, so the overridden finish goes straight to
        // super.finish.
        exiting = true;

        if (redirect || returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP this path starts MainActivity and does not call finish here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
