package unnamed;

import android.net.Uri;

/**
 * Encodes a file path for use in a URL, keeping its slashes.
 */
public class PathEncoder {

    public String encode(String path) {
        return Uri.encode(path, "/");
    }
}
