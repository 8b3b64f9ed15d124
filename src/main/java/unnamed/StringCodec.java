package unnamed;

/**
 * Hidden-string hook: decodes nothing and returns what it is given.
 */
public class StringCodec {

    public static String decode(String s) {
        return s;
    }
}
