// Stand-in for the feedback SDK's task that the web-view holder runs for a click (renamed into
// unnamed), which no registry serves: it loads the page of the UI model read at click time again in
// the holder's web view.
package unnamed;

public class UiModelPostTask implements Runnable {
    public final FeedbackReloadClickListener listener;
    public final WvUIModel ui;

    public UiModelPostTask(FeedbackReloadClickListener listener, WvUIModel ui) {
        this.listener = listener;
        this.ui = ui;
    }

    @Override
    public void run() {
        listener.host.d.loadUrl(ui.url);
    }
}
