package unnamed;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;

/**
 * Last step of an answer: closes the loading dialog.
 */
public class DismissCallback extends AnswerResultCallback {
    public final GuessIdiomActivity activity;

    public DismissCallback(GuessIdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object... params) {
        activity.dismissLoading();
    }
}
