package unnamed;

/**
 * The route a connection took; handed to an {@link Interceptor}.
 */
public class ConnectionRoute {
}
