/*
 * Drives the feedback pages under Robolectric: the back listener, the push receiver, the script
 * button and the claim callback's toasts. Each test builds its activity or view directly, calls
 * the listener or receiver by hand, and reads the outcome through Robolectric shadows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdActivity;
import com.alibaba.sdk.android.feedback.xblink.activity.XBBaseHybridActivity;
import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The feedback pages' back button, push receiver and script button, and the claim's toasts. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPagePiecesTest {

    @Test
    public void backClosesThePanelFirstThenLeavesWithThePagesUrl() {
        CustomHybirdActivity activity = Robolectric.buildActivity(CustomHybirdActivity.class).setup().get();
        activity.q.loadUrl("http://127.0.0.1/feedback");
        BackClickListener back = new BackClickListener(activity);
        // The first click only hides the shown panel and leaves the activity running.
        activity.v.shown = true;
        back.onClick(null);
        assertFalse(activity.v.shown);
        assertFalse(activity.isFinishing());

        // The second click finishes the activity with ResultCodes.BACK and puts the URL loaded
        // above in the url extra.
        back.onClick(null);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(ResultCodes.BACK, shadow.getResultCode());
        assertEquals("http://127.0.0.1/feedback", shadow.getResultIntent().getStringExtra("url"));
    }

    /**
     * Overrides a to record the data it is given, so the test can see which pushes got through.
     */
    public static class PushPage extends XBBaseHybridActivity {
        final List<String> pushed = new ArrayList<>();

        @Override
        public void a(XBHybridWebView page, String data) {
            pushed.add(data);
        }
    }

    @Test
    public void pushReachesThePageOnlyUnderItsAppKeysAction() {
        ActivityController<PushPage> controller = Robolectric.buildActivity(PushPage.class,
                new Intent().putExtra("APPKEY", "k1")).setup();
        PushPage page = controller.get();
        WxPushReceiver receiver = new WxPushReceiver(page);
        // The action is WXCOMMUNICATIONPUSH followed by the app key, with the payload in the data
        // extra.
        Intent push = new Intent("WXCOMMUNICATIONPUSHk1").putExtra("data", "{\"n\":1}");
        // Nothing is delivered yet, even though the action matches the APPKEY extra; the same
        // intent is delivered only after the assignment to d below.
        receiver.onReceive(page, push);
        assertTrue(page.pushed.isEmpty());

        page.d = "k1";
        receiver.onReceive(page, push);
        receiver.onReceive(page, new Intent("WXCOMMUNICATIONPUSHk2").putExtra("data", "other"));
        // Neither a push under another key's action nor a null intent reaches the page.
        receiver.onReceive(page, null);
        assertEquals(1, page.pushed.size());
        assertEquals("{\"n\":1}", page.pushed.get(0));
    }

    @Test
    public void scriptButtonRunsItsScriptInThePage() {
        XBHybridWebView webView = new XBHybridWebView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        new JsClickListener(webView, "openHistory()").onClick(webView);
        // The script runs by being loaded as a javascript: URL.
        assertEquals("javascript:openHistory()", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void claimToastsItsOutcome() {
        ClaimCallback callback = new ClaimCallback(new ClaimTask());
        callback.onSuccess(new AwardResult());
        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The error toast places the message passed to onError after a fixed prefix.
        callback.onError(500, "库存不足");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("领取失败：库存不足", ShadowToast.getTextOfLatestToast());
    }
}
