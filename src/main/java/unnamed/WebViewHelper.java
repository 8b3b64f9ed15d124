/*
 * Static WebView setup helpers: one installs a DefaultWebChromeClient, and the other turns off
 * third-party cookies for the given view.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class WebViewHelper {

    public static void applyChromeClient(@NonNull WebView webView) {
        webView.setWebChromeClient(new DefaultWebChromeClient());
    }

    public static void disableThirdPartyCookies(@NonNull WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists only from API 21, so on older versions the call is
        // skipped and cookie settings stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, false);
        }

    }

}
