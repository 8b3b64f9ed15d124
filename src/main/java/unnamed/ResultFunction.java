/*
 * Callback contract for one request that adds start, upload progress, cached success, success,
 * error and finish hooks to response conversion.
 */
package unnamed;

public interface ResultFunction<T> extends ResponseConverter<T>{
    void onSuccess(ResultEvent<T> result);

    void onError(ResultEvent<T> result);

    void onFinish();

    void onStart(ResultSource<T, ? extends ResultSource> request);

    void onCacheSuccess(ResultEvent<T> result);

    void uploadProgress(Progress progress);
}
