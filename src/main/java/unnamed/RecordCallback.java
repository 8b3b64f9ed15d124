package unnamed;

import android.text.TextUtils;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;

/**
 * Counts the answer against today's limit and passes on (right, the answers left). With none
 * left the answer is not counted: the chain stops at the "明日再来" dialog.
 */
public class RecordCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;
    public final String option;
    public final String correctAnswer;

    public RecordCallback(GuessIdiomActivity activity, String option, String correctAnswer) {
        this.activity = activity;
        this.option = option;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public void onResult(Object... params) {
        activity.resetIfNewDay();
        if (GuessIdiomActivity.hasNoLeaveTimes()) {
            activity.dismissLoading();
            activity.showAwardDialog("今日答题机会已用完");
            return;
        }
        activity.useLeaveTimeAndRefresh();
        next.onResult(TextUtils.equals(option, correctAnswer), GuessIdiomActivity.getLeaveTimes());
    }
}
