package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixmerix.dati.money.billionaire.activity.MainActivity;

/**
 * Hears the system ask to close its dialogs (home key, recent apps) while the main screen lives.
 */
public class CloseDialogReceiver extends BroadcastReceiver {

    public final MainActivity activity;

    public CloseDialogReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DatiLog.log("close system dialogs: " + intent.getStringExtra("reason"));
    }
}
