package unnamed;

/**
 * The byte buffer that an {@link IoSource} reads into.
 */
public class IoBuffer {
}
