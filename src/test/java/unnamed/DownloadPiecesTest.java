/*
 * Checks the bucket a file size falls in and a round trip of one event through DownloadEventStore.
 * Each add and removeAll is followed by drain, which posts a latch to the shared scheduler and
 * waits for it. The write has therefore landed before the store is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The download parts: the file-size buckets and the store of download events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadPiecesTest {

    @Test
    public void fileSizesLandOnTheRightSideOfEachBound() {
        FileSizeBucketer bucketer = new FileSizeBucketer();
        // The bounds are 10, 50 and 100 MiB, each checked one byte below and exactly on it. A
        // bucket's upper edge is therefore exclusive: 10 MiB - 1 falls in bucket 1 and 10 MiB in
        // bucket 2.
        long mb = 1024 * 1024;
        // A negative size lands in the first bucket.
        assertEquals(1, bucketer.bucketOf(-1));
        assertEquals(1, bucketer.bucketOf(10 * mb - 1));
        assertEquals(2, bucketer.bucketOf(10 * mb));
        assertEquals(2, bucketer.bucketOf(50 * mb - 1));
        assertEquals(3, bucketer.bucketOf(50 * mb));
        assertEquals(3, bucketer.bucketOf(100 * mb - 1));
        assertEquals(4, bucketer.bucketOf(100 * mb));
    }

    @Test
    public void downloadEventStoreSavesReadsBackAndRemovesAnEvent() throws Exception {
        // The store is given its context through this static holder, so it is set before the store
        // is used.
        ContextHolder.context = RuntimeEnvironment.getApplication();
        DownloadEventStore store = DownloadEventStore.getInstance();
        DownloadEvent event = new DownloadEvent();
        event.id = 17L;
        event.tag = "download_ad";
        event.label = "download_finish";
        event.extra = new JSONObject().put("size", 2048);

        store.add(event);
        drain();
        Map<Long, DownloadEvent> loaded = store.loadEvents();
        assertEquals(1, loaded.size());
        DownloadEvent back = loaded.get(17L);
        assertEquals("download_ad", back.tag);
        assertEquals("download_finish", back.label);
        assertEquals(2048, back.extra.getInt("size"));

        // Entries with an id of 0 or that do not parse are left out.
        store.prefs().edit().putString("0", event.toJson().toString()).putString("18", "not json").commit();
        // Only 17 survives: the key 0 and the unparsable value under 18 are both skipped.
        assertEquals(Collections.singleton(17L), store.loadEvents().keySet());

        store.removeAll(Collections.singletonList("17"));
        drain();
        assertFalse(store.loadEvents().containsKey(17L));
    }

    /** Waits until the tasks handed to the shared scheduler before this call have run. */
    private static void drain() throws InterruptedException {
        // Relies on the scheduler running tasks in the order they were posted, so the latch runs
        // after any earlier write.
        CountDownLatch done = new CountDownLatch(1);
        TaskScheduler.getInstance().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
