package unnamed;

import android.app.Activity;

import com.ixmerix.dati.money.billionaire.view.dialog.PrivacyDialog;

/**
 * The privacy dialog under the name the splash and settings screens build it by.
 */
public class HttpClients extends PrivacyDialog {

    public HttpClients(Activity activity) {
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

        public HttpClients build() {
            HttpClients dialog = new HttpClients(activity);
            dialog.listener = listener;
            return dialog;
        }
    }
}
