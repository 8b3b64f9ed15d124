package unnamed;

/**
 * Pauses and resumes a download; answers whether it did.
 */
public interface DownloadController {
    boolean pauseDownload(com.ss.android.socialbase.downloader.g.c info);

    boolean resumeDownload(com.ss.android.socialbase.downloader.g.c info);
}
