package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Layouts of the TMS video screen and its exit dialog, in the app's R.
 */
public class LayoutResIds {
    public static final int tms_rewardedvideo_activity = R.layout.tms_rewardedvideo_activity;
    public static final int tms_rewardedvideo_exit_dialog = R.layout.tms_rewardedvideo_exit_dialog;
}
