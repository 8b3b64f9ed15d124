/*
 * Forwards download events to a remote interface. Events with a null item are dropped, and a
 * RemoteException from the remote call is printed instead of being passed to the caller.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteDownloadListener implements DownloadEventListener {
  public final RemoteDownloadInterface remote;

  public RemoteDownloadListener(RemoteDownloadInterface remote) {
    super();
    this.remote = remote;
  }

  @Override public void onDownloadEvent(com.ss.android.socialbase.downloader.g.c item,
                                        com.ss.android.socialbase.downloader.e.a task, int event) {
    // A null item returns before any remote call is made.
    if (item == null) return;
    try {
      this.remote.onDownloadEvent(item, task, event);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
}
