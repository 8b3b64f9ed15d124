package w;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.TokenStore;
import unnamed.WebPageType;

/** The web page's request for its page with the token the server gave it before. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void theStoredTokenIsNotLogged() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).get();
        page.context = page;
        page.type = WebPageType.LINKED;
        TokenStore.getInstance(page).put(WebPageType.LINKED.getName(), "token-123");
        try {
            page.requestWithToken();
        } catch (IllegalArgumentException blankHeaderName) {
            // The header's name is a hidden string, blank in this build, so OkHttp refuses it.
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("token-123"));
        }
    }
}
