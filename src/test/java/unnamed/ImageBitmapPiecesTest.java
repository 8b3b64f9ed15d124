package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image loader's bitmap pools, bitmap cache, centre-inside transformation and GIF check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageBitmapPiecesTest {

    @Test
    public void boundedPoolReusesReleasedBitmapAndReportsOverCapacity() {
        BoundedPool<Bitmap> pool = new BoundedPool<>(40000, 2, 0);
        assertNull(pool.acquire());
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        pool.markAcquired();
        pool.release(bitmap);
        assertSame(bitmap, pool.acquire());
        assertFalse(pool.isOverCapacity());
        pool.markAcquired();
        pool.addToPool(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertTrue(pool.isOverCapacity());
    }

    @Test(expected = IllegalStateException.class)
    public void boundedPoolRefusesReleaseWithNothingInUse() {
        new BoundedPool<Bitmap>(1, 1, 0).release(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));
    }

    @Test
    public void defaultBitmapPoolGivesRequestedSizeAndConfigAndRecyclesOnRelease() {
        DefaultBitmapPool pool = new DefaultBitmapPool();
        Bitmap bitmap = pool.getDirtyBitmap(30, 20, Bitmap.Config.RGB_565);
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        pool.releaseBitmap(bitmap);
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsedBySize() {
        BitmapLruCache cache = new BitmapLruCache(null, 2 * 100 * 100 * 4);
        cache.put("a", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.put("b", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.get("a");
        cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("b"));
        assertEquals(2 * 100 * 100 * 4, cache.size());
        cache.put("d", Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("a"));
        assertNull(cache.get("c"));
    }

    @Test
    public void centerInsideScalesLargerBitmapDownAndKeepsSmallerOne() {
        CenterInsideTransformation transformation = new CenterInsideTransformation();
        Bitmap large = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap scaled = transformation.transform(new DefaultBitmapPool(), large, 50, 50);
        assertEquals(50, scaled.getWidth());
        assertEquals(25, scaled.getHeight());
        Bitmap small = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        assertSame(small, transformation.transform(new DefaultBitmapPool(), small, 50, 50));
        assertEquals(new CenterInsideTransformation(), transformation);
    }

    @Test
    public void gifDecoderHandlesGifDataUnlessAnimationIsDisabled() throws Exception {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        StreamGifDecoder decoder = new StreamGifDecoder(parsers, null, null);
        byte[] gif = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000".getBytes("ISO-8859-1");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0};
        assertTrue(decoder.handles(new ByteArrayInputStream(gif), new Options()));
        assertFalse(decoder.handles(new ByteArrayInputStream(png), new Options()));
        Options noAnimation = new Options().set(GifOptions.DISABLE_ANIMATION, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(gif), noAnimation));
    }
}
