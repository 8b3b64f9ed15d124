/*
 * Extends the privacy dialog with a builder that holds the activity and a listener, and sets that
 * listener on each dialog it creates.
 */
package unnamed;

import android.app.Activity;

import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;

/**
 * The privacy dialog with the builder the splash and settings screens make it by.
 */
public class PolicyDialog extends PrivacyDialog {

    public PolicyDialog(Activity activity) {
        super(activity);
    }

    public static class Builder {
        public final Activity activity;
        public Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog carrying the listener set so far; without setListener, the
         * dialog's listener is null.
         */
        public PolicyDialog build() {
            PolicyDialog dialog = new PolicyDialog(activity);
            dialog.listener = listener;
            return dialog;
        }
    }
}
