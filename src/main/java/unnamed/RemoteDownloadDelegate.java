/*
 * Forwards pause and resume download requests to a RemoteDownloadService across a binder.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteDownloadDelegate implements DownloadController {
    public final RemoteDownloadService delegate;

    public RemoteDownloadDelegate(RemoteDownloadService service) {
        this.delegate = service;
    }

    @Override
    public boolean pauseDownload(com.ss.android.socialbase.downloader.g.c info) {
        // A RemoteException is printed and turned into false, so false means either the service
        // declined or the remote call failed.
        try {
            return this.delegate.pauseDownload(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean resumeDownload(com.ss.android.socialbase.downloader.g.c info) {
        try {
            return this.delegate.resumeDownload(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
