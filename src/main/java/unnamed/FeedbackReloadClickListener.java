/*
 * On click, reads the host's current WvUIModel, posts a UiModelPostTask holding it through the
 * host's post call, then calls the host's a method.
 */
package unnamed;

import android.view.View;

public class FeedbackReloadClickListener implements View.OnClickListener {
    public final com.alibaba.sdk.android.feedback.windvane.d host;

    public FeedbackReloadClickListener(com.alibaba.sdk.android.feedback.windvane.d host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final WvUIModel ui = host.d.getWvUIModel();
        host.b.post(new UiModelPostTask(this, ui));
        host.a();
    }
}
