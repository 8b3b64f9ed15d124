package unnamed;

import android.content.DialogInterface;

/**
 * The buttons of an award dialog that only reports coins: each closes it.
 */
public class AwardDialogActions {

    public static DialogInterface.OnClickListener primary() {
        return (dialog, which) -> dialog.dismiss();
    }

    public static DialogInterface.OnClickListener secondary() {
        return (dialog, which) -> dialog.dismiss();
    }
}
