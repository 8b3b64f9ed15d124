package unnamed;

/**
 * The handle of a message sent on a {@link Channel}.
 */
public class SendHandle {
}
