package unnamed;

import android.text.TextUtils;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;

/**
 * A right answer is paid its coins by the server; the game then goes on with (coins paid, the
 * answers left). A wrong or unpaid answer goes on with 0 coins.
 */
public class ContinueCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;
    public final String option;
    public final String correctAnswer;

    public ContinueCallback(GuessIdiomActivity activity, String option, String correctAnswer) {
        this.activity = activity;
        this.option = option;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public void onResult(Object... params) {
        final Object leaveTimes = params[1];
        if (!TextUtils.equals(option, correctAnswer)) {
            next.onResult(0, leaveTimes);
            return;
        }
        final int coins = AppVersionUtils.getRewardCoin();
        ApiClient.requestReward(activity, "idiom_answer", coins, 0, "猜成语答对", new DataCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                next.onResult(coins, leaveTimes);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
                next.onResult(0, leaveTimes);
            }
        });
    }
}
