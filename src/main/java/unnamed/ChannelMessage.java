package unnamed;

/**
 * A message sent or received on a {@link Channel}.
 */
public class ChannelMessage {
}
