package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * Layout ids of the web page, as the app's R has them.
 */
public final class LayoutIds {
    public static final int web_activity_layout = R.layout.web_activity_layout;
}
