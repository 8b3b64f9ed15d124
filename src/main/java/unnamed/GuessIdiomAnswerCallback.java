/*
 * Handles an idiom answer result: when the expected and actual answers match it updates the
 * activity's correct count, then refreshes the consecutive-correct text and hands params[0] plus
 * the new streak to the next callback.
 */
package unnamed;

import android.text.TextUtils;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;

/**
 * 答题回调
 */
public class GuessIdiomAnswerCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;
    public final String expected;
    public final String actual;

    public GuessIdiomAnswerCallback(GuessIdiomActivity activity, String expected, String actual) {
        this.activity = activity;
        this.expected = expected;
        this.actual = actual;
    }

    @Override
    public void onResult(Object... params) {
        if (TextUtils.equals(expected, actual)) {
            // 答案一致时更新答对数
            String msg = "" + (int) params[1];
            GuessIdiomActivity.updateCorrectCount(activity, msg);
        }
        // Runs for every answer, matched or not, so the activity method decides whether the streak
        // grows or resets.
        int continuousCorrectTimes = GuessIdiomActivity.updateContinueCorrectTimes(activity, (int) params[1]);
        activity.tvContinueCorrectTimes.setText("连续答对：" + continuousCorrectTimes + "题");
        next.onResult(params[0], continuousCorrectTimes);
    }
}
