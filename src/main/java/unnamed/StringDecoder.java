package unnamed;

/**
 * The hidden-string hook under its other name: the same as {@link StringCodec}.
 */
public class StringDecoder extends StringCodec {
}
