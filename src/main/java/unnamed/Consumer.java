package unnamed;

/**
 * Receives the results of a pipeline stage.
 */
public interface Consumer {
    void onNewResult(Object result, boolean isLast);

    void onFailure(Throwable error);

    void onCancellation();

    void onProgressUpdate(float progress);
}
