// Stand-in for the Baidu ad SDK (its ad view's callback, renamed into unnamed), which no registry
// serves: it keeps the load step that made the view.
package unnamed;

public class AdViewCallback {
    public final BaiduAdLoadTask task;

    public AdViewCallback(BaiduAdLoadTask task) {
        this.task = task;
    }
}
