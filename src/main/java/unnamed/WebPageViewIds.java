package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * View ids of the web page, as the app's R has them.
 */
public final class WebPageViewIds {
    public static final int nav_back = R.id.nav_back;
    public static final int webview = R.id.webview;
    public static final int title = R.id.title;
}
