package unnamed;

/**
 * A network connection; {@link HandshakeLogger} is registered for its TLS handshake.
 */
public class Connection {
}
