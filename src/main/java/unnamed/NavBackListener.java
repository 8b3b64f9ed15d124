package unnamed;

import android.view.View;

import w.WebActivity;

/**
 * The web page's back arrow: closes the page.
 */
public class NavBackListener implements View.OnClickListener {

    public final WebActivity activity;

    public NavBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
