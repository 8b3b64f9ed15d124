package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdActivity;

/**
 * The feedback page about to open: its address and parameters.
 */
public class FeedbackPage {

    public static String url;
    public static String params;

    public static void prepare(String pageUrl, String pageParams) {
        url = pageUrl;
        params = pageParams;
    }

    /** Opens the prepared page in the feedback SDK's page activity. */
    public static void open(Context context) {
        context.startActivity(new Intent(context, CustomHybirdActivity.class)
                .putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
