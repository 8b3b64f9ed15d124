package unnamed;

import android.net.Uri;

/**
 * Makes the name and location values of an event safe to send: URL-encoded.
 */
public class ValueCodec {

    public static String encodeName(String name) {
        return Uri.encode(name);
    }

    public static String encodeLocation(String location) {
        return Uri.encode(location);
    }
}
