package unnamed;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomLuckyBoxDialog;

/**
 * Shows how the answer went and moves the game on, from (coins paid, the streak): the last
 * answer of the day ends at the "明日再来" dialog; every third right answer in a row opens the
 * lucky box; then the next puzzle.
 */
public class UpdateCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;
    public final String correctAnswer;

    public UpdateCallback(GuessIdiomActivity activity, String correctAnswer) {
        this.activity = activity;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public void onResult(Object... params) {
        int coins = (int) params[0];
        int streak = (int) params[1];
        if (streak == 0) {
            ToastUtil.show("答错了，正确答案是：" + correctAnswer);
        } else if (coins > 0) {
            ToastUtil.show("答对了，金币+" + coins);
        }
        if (GuessIdiomActivity.hasNoLeaveTimes()) {
            activity.showAwardDialog(coins > 0 ? "恭喜获得+" + coins + "金币" : "今日答题机会已用完");
        } else if (streak > 0 && streak % 3 == 0) {
            new GuessIdiomLuckyBoxDialog(activity).show();
        }
        activity.loadIdioms();
        next.onResult();
    }
}
