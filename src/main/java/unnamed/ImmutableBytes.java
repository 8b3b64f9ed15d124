package unnamed;

/**
 * An immutable run of bytes, as read by {@link BufferedByteSource#readByteString(long)}.
 */
public final class ImmutableBytes {
}
