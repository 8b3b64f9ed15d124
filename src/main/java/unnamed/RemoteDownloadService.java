package unnamed;

import android.os.RemoteException;

/**
 * The download service of the download process, as its binder interface offers it.
 */
public interface RemoteDownloadService {
    boolean pauseDownload(com.ss.android.socialbase.downloader.g.c info) throws RemoteException;

    boolean resumeDownload(com.ss.android.socialbase.downloader.g.c info) throws RemoteException;
}
