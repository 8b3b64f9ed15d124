package unnamed;

/**
 * Listens to a {@link Channel}.
 */
public interface ChannelListener {
}
