package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Shown on the lucky shop outside its draw time: the event's time; OK closes the page. */
public class TurntableNotStartDialog {
    final Activity activity;
    final String actId;
    String actTime = "";

    public TurntableNotStartDialog(Activity activity, String actId) {
        this.activity = activity;
        this.actId = actId;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("活动未开启")
                .setMessage(actTime)
                .setCancelable(false)
                .setPositiveButton("知道了", (d, w) -> activity.finish())
                .show();
    }
}
