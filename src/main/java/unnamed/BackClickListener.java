/*
 * Back-button handler for the hybrid activity. It first stores the value of CustomHybirdActivity.a
 * as the "url" extra of a BACK result, then takes exactly one of three branches in order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdActivity;

public class BackClickListener implements View.OnClickListener {

    public final CustomHybirdActivity activity;

    public BackClickListener(CustomHybirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra("url", CustomHybirdActivity.a(activity));
        // The result is set before any branch runs, so the url is attached even when the last
        // branch finishes the activity.
        activity.setResult(ResultCodes.BACK, result);


        if (activity.v.a()) {
            activity.v.b();
        } else {
            if (CustomHybirdActivity.b(activity)) {
                activity.q.goBack();
            } else {
                activity.finish();
            }
        }
    }
}
