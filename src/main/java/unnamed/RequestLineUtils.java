/*
 * Builds an HTTP/1.1 request line of the form method, space, target, space, protocol. The target
 * is the full URL only for plain HTTP sent through an HTTP proxy; otherwise it is the encoded path
 * plus any query.
 */
package unnamed;

import java.net.Proxy;

public final class RequestLineUtils {

    public static String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
        StringBuilder stringBuilder = new StringBuilder()
                .append(request.getMethod())
                .append(' ');
        
        if (useAbsoluteUrl(request, proxyType)) {
            stringBuilder.append(request.getUrl());
        } else {
            stringBuilder.append(requestPath(request.getUrl()));
        }

        stringBuilder.append(" HTTP/1.1");
        return stringBuilder.toString();
    }


    public static boolean useAbsoluteUrl(HttpRequest request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }


    public static String requestPath(RequestUrl url) {
        String path = url.getEncodedPath();
        String query = url.getEncodedQuery();
        // Path /a with query x=1 gives /a?x=1, and a null query gives just /a.
        return query != null ? (path + '?' + query) : path;
    }
}
