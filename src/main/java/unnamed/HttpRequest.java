/*
 * Pairs a request method with its URL, both fixed at construction.
 */
package unnamed;

/**
 * An HTTP request: its method and URL.
 */
public final class HttpRequest {
    public final String method;
    public final RequestUrl url;

    public HttpRequest(String method, RequestUrl url) {
        this.method = method;
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public RequestUrl getUrl() {
        return url;
    }

    /**
     * Asks the URL inside RequestUrl, so the answer depends only on the URL, never on the method.
     */
    public boolean isHttps() {
        return url.url.isHttps();
    }
}
