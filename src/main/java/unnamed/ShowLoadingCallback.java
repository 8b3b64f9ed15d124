package unnamed;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;

/**
 * First step of an answer: the chosen character stays in the blanks, under the loading dialog,
 * for a moment before the answer is counted.
 */
public class ShowLoadingCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;

    public ShowLoadingCallback(GuessIdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object... params) {
        ThreadUtils.postMainDelayed(() -> next.onResult(), 500L);
    }
}
