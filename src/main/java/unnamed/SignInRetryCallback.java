package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * The day's sign-in as DailySignInCallback; a failed request is sent once more.
 */
public class SignInRetryCallback extends DailySignInCallback {
    public final int rewardCount;

    public SignInRetryCallback(TaskFragment fragment, int continueCount, int rewardCount) {
        super(fragment, continueCount);
        this.rewardCount = rewardCount;
    }

    @Override
    public void onError(int code, String msg) {
        fragment.requestSignInReward(continueCount, rewardCount);
    }
}
