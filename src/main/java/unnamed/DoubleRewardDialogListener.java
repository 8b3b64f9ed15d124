package unnamed;

/**
 * The doubled coins are paid too: as the extra reward, the next question follows.
 */
public class DoubleRewardDialogListener extends ExtraRewardCallback {

    public DoubleRewardDialogListener(DoubleRewardCallback callback) {
        super(callback.activity, callback.dialog);
    }
}
