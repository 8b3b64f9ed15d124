package unnamed;

/**
 * Answers no challenge: returns no follow-up request.
 */
public final class NoOpInterceptor implements Interceptor {
    @Override
    public HttpRequest intercept(ConnectionRoute route, HttpResponse response) {
        return null;
    }
}
