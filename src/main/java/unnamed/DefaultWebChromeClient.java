package unnamed;

import android.webkit.WebChromeClient;

/**
 * The platform's chrome client with no changes.
 */
public class DefaultWebChromeClient extends WebChromeClient {
}
