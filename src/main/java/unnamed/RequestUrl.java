/*
 * Wraps a URL string parsed once by HttpUrl.get, which throws IllegalArgumentException for an
 * invalid URL.
 */
package unnamed;

import okhttp3.HttpUrl;

/**
 * A request URL, read through OkHttp's {@link HttpUrl}.
 */
public final class RequestUrl {
    public final HttpUrl url;

    public RequestUrl(String url) {
        this.url = HttpUrl.get(url);
    }

    /**
     * Path and query stay percent-encoded; the query is null when the URL has none.
     */
    public String getEncodedPath() {
        return url.encodedPath();
    }

    public String getEncodedQuery() {
        return url.encodedQuery();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
