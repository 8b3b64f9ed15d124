package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * The sign-in double's video: once it has paid out and closed, the double is requested.
 */
public class SignDoubleAdCallback extends PaidVideoListener {
    public final TaskFragment fragment;

    public SignDoubleAdCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPaidAndClosed() {
        fragment.requestSignDoubleTask();
    }
}
