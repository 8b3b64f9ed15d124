package unnamed;

public class StringUtils {

    /** True for null, empty or blank text. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
