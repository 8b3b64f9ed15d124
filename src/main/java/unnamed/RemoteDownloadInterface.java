package unnamed;

import android.os.RemoteException;

/**
 * The download listener of the other process, as its binder interface offers it.
 */
public interface RemoteDownloadInterface {
    void onDownloadEvent(com.ss.android.socialbase.downloader.g.c item,
                         com.ss.android.socialbase.downloader.e.a task, int event) throws RemoteException;
}
