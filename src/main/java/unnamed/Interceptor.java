/*
 * Turns a route and a response into a request; DEFAULT holds one shared NoOpInterceptor.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {

    Interceptor DEFAULT = new NoOpInterceptor();

    HttpRequest intercept(ConnectionRoute route, HttpResponse response) throws IOException;
}
