/*
 * Tracks one URL if the device is connected, passing a TrackCallback for this task. When it is not
 * connected, it logs the fact and hands the URL and the cacheable flag to UrlCacheManager.
 */
package unnamed;

public class TrackUrlTask implements Runnable {
  public final TrackingHost host;
  public final boolean cacheable;
  public final String url;

  public TrackUrlTask(TrackingHost host, boolean cacheable, String url) {
    this.host = host;
    this.cacheable = cacheable;
    this.url = url;
  }

  @Override
  public void run() {
    try {
      if (NetworkUtil.isConnected(TrackingHost.getContext(host))) {
        // The start message is logged only for cacheable requests, and the flag is passed along on
        // both paths.
        if (cacheable) {
          TrackingHost.log(host, "start track url: " + url);
        }
        TrackingHost.trackUrl(host, url, cacheable, new TrackCallback(this));
      } else {
        TrackingHost.log(host, "network not connected, cache url");
        UrlCacheManager.getInstance().cacheUrl(url, cacheable);
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }
}
