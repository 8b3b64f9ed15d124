package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.TaskFragment;

/**
 * Shows the tab's countdown to the next timed red packet and claims the packet when it comes due.
 */
public class CountDownCallback implements CountDownTimerHelper.Listener {
    public final TaskFragment fragment;

    public CountDownCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    /** False once the tab's views are gone, which ends the countdown. */
    @Override
    public boolean onTick(long millisLeft) {
        if (fragment.countDownTv == null) {
            return false;
        }
        fragment.countDownMillis = millisLeft;
        fragment.countDownTv.setText(CountDownTimerHelper.format(millisLeft));
        return true;
    }

    /** A packet holds 20 to 60 coins. */
    @Override
    public void onFinish() {
        fragment.awardTimedRedpacket(RandomUtil.pick(20, 60));
    }
}
