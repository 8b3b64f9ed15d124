package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes encoded images in the disk caches a request asks for.
 */
public interface Fetcher {
    DataResult<ImageRequest> fetch(CacheRequest request, Object callerContext, AtomicBoolean cancelled);

    CacheRequest.CacheChoice selectPolicy(CacheRequest request, ImageRequest value);

    void store(ImageRequest value, CacheRequest request, Object callerContext);
}
