/*
 * Runs a local HTTP server that serves two generated PNGs and a 404, points a BitmapLoader at it,
 * and checks what each listener sees. The loader's executor is shut down and awaited so every
 * fetch has finished. The main looper is then advanced by the loader's cacheClearDelay so the
 * callbacks posted there, delayed ones included, run before the recorded calls are compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Images fetched from a server reach their listeners on the main thread; a missing one, the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {

    /**
     * Records listener callbacks in order as short strings; add fails the test if a callback
     * arrives off the main thread.
     */
    static class Recorder implements BitmapLoader.ImageListener {
        final List<String> calls = new ArrayList<>();

        void add(String call) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            calls.add(call);
        }

        @Override public void onLoadingStarted() { add("started"); }
        @Override public void onCleared() { add("cleared"); }
        @Override public void onErrorResponse(LoadError error) { add("error"); }

        @Override
        public void onLoadComplete(BitmapLoader.ImageContainer response, boolean isImmediate) {
            Bitmap bitmap = response.getBitmap();
            // Puts the flag and the decoded bitmap's size and config in one string, so a single
            // comparison checks them all.
            add("complete " + isImmediate + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " " + bitmap.getConfig());
        }
    }

    /**
     * Builds real PNG bytes by compressing a blank RGB_565 bitmap of the given size.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void fetchedImagesAndAFailureReachTheirListeners() throws Exception {
        // An image host on this machine: /wide and /tall are PNGs, anything else 404.
        byte[] wide = png(80, 40), tall = png(30, 60);
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = path.equals("/wide") ? wide : path.equals("/tall") ? tall : null;
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            BitmapLoader loader = new BitmapLoader(FetchRequest::run, null);
            Recorder wideOne = new Recorder(), tallOne = new Recorder(), missing = new Recorder();
            // With a 40x40 limit the 80x40 image comes back as 40x20, keeping its aspect ratio;
            // the tall one is loaded with no limit and keeps 30x60.
            loader.load(base + "/wide", wideOne, 40, 40);
            loader.load(base + "/tall", tallOne);
            loader.load(base + "/none", missing);
            loader.executor.shutdown();
            assertTrue(loader.executor.awaitTermination(10, TimeUnit.SECONDS));
            // Runs the tasks queued on the main looper, including those delayed up to
            // cacheClearDelay, so the callbacks are recorded before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loader.cacheClearDelay));

            // isImmediate is false for each load because the images arrive only after the fetch.
            assertEquals(Arrays.asList("started", "complete false 40x20 RGB_565"), wideOne.calls);
            assertEquals(Arrays.asList("started", "complete false 30x60 RGB_565"), tallOne.calls);
            assertEquals(Arrays.asList("started", "error"), missing.calls);
        } finally {
            server.stop(0);
        }
    }
}
