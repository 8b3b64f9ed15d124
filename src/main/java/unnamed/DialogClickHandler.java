/*
 * Forwards a dialog click to the owning DialogHelper's click listener. The listener is looked up
 * on every click, so one set after construction still receives clicks, and clicks are dropped
 * while none is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final DialogHelper owner;

    public DialogClickHandler(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.ClickListener listener = this.owner.clickListener;
        if (listener != null) {
            listener.onDialogClick(dialog);
        }

    }
}
