package unnamed;

import com.ixmerix.dati.money.billionaire.acts.idioms.GuessIdiomActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * The idiom game's video between answers: once it closes, the answer tapped before it is handled.
 */
public class IdiomRewardVideoCallback extends SimpleRewardedVideoAdListener {
    public final GuessIdiomActivity activity;
    public final String option;
    public final String correctAnswer;

    public IdiomRewardVideoCallback(GuessIdiomActivity activity, String option, String correctAnswer) {
        this.activity = activity;
        this.option = option;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public void onAdClosed() {
        activity.handleAnswer(option, correctAnswer);
    }
}
