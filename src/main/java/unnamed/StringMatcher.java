package unnamed;

/**
 * Matches a channel tag against one of the literal tags of AppConfig.setupUnitWithTag.
 */
public class StringMatcher {

    public static boolean matches(String literal, String tag) {
        return literal.equals(tag);
    }
}
