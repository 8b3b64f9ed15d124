package unnamed;

/**
 * The key a {@link Channel} receives or discards a message by.
 */
public class MessageKey {
}
