package unnamed;

/**
 * Gets the events of a download (event is the event's code).
 */
public interface DownloadEventListener {
    void onDownloadEvent(com.ss.android.socialbase.downloader.g.c item,
                         com.ss.android.socialbase.downloader.e.a task, int event);
}
