package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A tracking URL is sent to its server; one that fails or finds no network is cached with its flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackUrlTaskTest {
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // An ad network's tracking host on this machine: /ok answers 204, anything else 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().toString());
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 204 : 404, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        UrlCacheManager.getInstance().urls.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsTheUrlAndCachesWhatCannotBeSent() {
        Context app = RuntimeEnvironment.getApplication();
        TrackingHost host = new TrackingHost(app);
        new TrackUrlTask(host, true, base + "/ok?ev=show").run();
        assertEquals("/ok?ev=show", hits.get(0));
        assertTrue(UrlCacheManager.getInstance().urls.isEmpty());

        // The server refuses: the URL is kept with its flag.
        new TrackUrlTask(host, false, base + "/gone").run();
        assertEquals(2, hits.size());
        assertEquals(Boolean.FALSE, UrlCacheManager.getInstance().urls.get(base + "/gone"));

        // Offline: nothing is sent, the URL is cached at once.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        new TrackUrlTask(host, true, base + "/ok?ev=click").run();
        assertEquals(2, hits.size());
        assertEquals(Boolean.TRUE, UrlCacheManager.getInstance().urls.get(base + "/ok?ev=click"));
        assertFalse(UrlCacheManager.getInstance().urls.containsKey(base + "/ok?ev=show"));
    }
}
