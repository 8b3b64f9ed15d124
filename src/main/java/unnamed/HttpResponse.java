package unnamed;

/**
 * An HTTP response; handed to an {@link Interceptor}.
 */
public class HttpResponse {
}
