package unnamed;

/**
 * The outcome of one TrackUrlTask's request: a URL that failed is cached with its flag, to be
 * sent again later.
 */
public class TrackCallback implements UrlRequester.Callback {
    public final TrackUrlTask task;

    public TrackCallback(TrackUrlTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int errorCode) {
        TrackingHost.log(task.host, "track url failed: " + errorCode + ", cache url");
        UrlCacheManager.getInstance().cacheUrl(task.url, task.cacheable);
    }

    @Override
    public void onSuccess(String response) {
        TrackingHost.log(task.host, "track url ok: " + task.url);
    }
}
