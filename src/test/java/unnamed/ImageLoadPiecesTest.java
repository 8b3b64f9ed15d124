/*
 * Exercises the image loader's internals with String models and data instead of real images. The
 * pieces are a length-checking stream wrapper, model loaders joined by MultiModelLoader and its
 * factory, a LoadPath of decode steps, LoadPathCache, the lifecycle dispatcher,
 * CloseableImageHolder's references and RequestCoordinator. Helpers build loaders whose fetchers
 * answer synchronously, decoders keyed on a prefix, and proxy fakes that record calls, so each
 * result can be read straight after the call. POOL supplies the lists in which the loaders and
 * paths collect failures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.util.Pools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The image loader's streams, model loaders, load paths, lifecycle and shared references. */
public class ImageLoadPiecesTest {

    /**
     * acquire makes a new list when the pool is empty instead of returning null, and clears a
     * reused list so failures from an earlier load are not reported again.
     */
    private static final Pools.Pool<List<Throwable>> POOL = new Pools.SimplePool<List<Throwable>>(4) {
        @Override
        public List<Throwable> acquire() {
            List<Throwable> list = super.acquire();
            if (list == null) {
                return new ArrayList<>();
            }
            list.clear();
            return list;
        }
    };

    private static int readAll(InputStream in) throws IOException {
        // A 2-byte buffer forces several reads: 3 bytes come back as 2, then 1, then -1, so the
        // wrapper's count is checked across partial reads.
        byte[] buffer = new byte[2];
        int total = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            total += n;
        }
        return total;
    }

    @Test
    public void lengthLimitedStreamReportsShortRead() throws IOException {
        assertEquals(3, readAll(LengthLimitInputStream.wrap(new ByteArrayInputStream(new byte[3]), 3)));
        try {
            // The declared length is 5 but only 3 bytes are available, so the wrapper throws at
            // end of stream and names both counts.
            readAll(LengthLimitInputStream.wrap(new ByteArrayInputStream(new byte[3]), 5));
            fail("a short read must throw");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("expected: 5, but read: 3"));
        }
    }

    /** A loader for the models with a given prefix whose fetcher gives data or fails. */
    private static ModelLoader<String, String> loader(final String prefix, final String data) {
        return new ModelLoader<String, String>() {
            @Override
            public LoadData<String> buildLoadData(String model, int width, int height, Options options) {
                return new LoadData<>(null, new DataFetcher<String>() {
                    @Override
                    public void loadData(Priority priority, DataCallback<? super String> callback) {
                        // Null data makes the fetcher fail with an IOException naming the prefix;
                        // otherwise it answers data:model, which shows which loader and which
                        // model produced the result.
                        if (data == null) {
                            callback.onLoadFailed(new IOException(prefix + " failed"));
                        } else {
                            callback.onDataReady(data + ":" + model);
                        }
                    }

                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public Class<String> getDataClass() {
                        return String.class;
                    }

                    @Override
                    public DataSource getDataSource() {
                        return DataSource.LOCAL;
                    }
                });
            }

            @Override
            public boolean handles(String model) {
                // A loader takes any model that starts with its prefix, so two loaders can both
                // take the same model.
                return model.startsWith(prefix);
            }
        };
    }

    /**
     * The fetchers above call back before loadData returns, so by then outcome[0] holds the data
     * string or the exception.
     */
    private static Object[] fetch(ModelLoader.LoadData<String> loadData) {
        final Object[] outcome = new Object[1];
        loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<String>() {
            @Override
            public void onDataReady(String data) {
                outcome[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                outcome[0] = e;
            }
        });
        return outcome;
    }

    @Test
    public void multiModelLoaderUsesTheLoaderThatHandlesTheModel() {
        MultiModelLoader<String, String> multi = new MultiModelLoader<>(
                Arrays.asList(loader("http", "web"), loader("file", "disk")), POOL);
        assertTrue(multi.handles("file:a.png"));
        assertFalse(multi.handles("asset:a.png"));
        // No loader handles asset:, so no load data is built.
        assertNull(multi.buildLoadData("asset:a.png", 1, 1, new Options()));
        // Only the file loader matches, giving disk:file:a.png.
        assertEquals("disk:file:a.png", fetch(multi.buildLoadData("file:a.png", 1, 1, new Options()))[0]);
    }

    @Test
    public void multiModelLoaderFallsBackToNextFetcherAndReportsAllFailures() {
        MultiModelLoader<String, String> multi = new MultiModelLoader<>(
                Arrays.asList(loader("x", null), loader("x", "second")), POOL);
        // Both loaders take x1; the first fails and the fetch moves on to the second, which
        // answers second:x1.
        assertEquals("second:x1", fetch(multi.buildLoadData("x1", 1, 1, new Options()))[0]);

        MultiModelLoader<String, String> failing = new MultiModelLoader<>(
                Arrays.asList(loader("x", null), loader("x", null)), POOL);
        Object outcome = fetch(failing.buildLoadData("x1", 1, 1, new Options()))[0];
        // When both fetchers fail, the callback gets one LoadException holding each failure, two
        // here.
        assertEquals(2, ((LoadException) outcome).causes.size());
    }

    @Test
    public void multiModelLoaderFactoryJoinsTheLoadersForAModel() {
        MultiModelLoaderFactory factory = new MultiModelLoaderFactory(POOL)
                .append(String.class, String.class, f -> loader("a", "one"))
                .append(String.class, String.class, f -> loader("b", "two"));
        ModelLoader<String, String> built = factory.build(String.class, String.class);
        assertTrue(built instanceof MultiModelLoader);
        // Both factories were appended for String to String, and only the second loader handles b,
        // so the joined loader answers two:b.
        assertEquals("two:b", fetch(built.buildLoadData("b", 1, 1, new Options()))[0]);
    }

    /** A decoder that handles data starting with its prefix. */
    private static ResourceDecoder<String, String> decoder(final String prefix) {
        return new ResourceDecoder<String, String>() {
            @Override
            public boolean handles(String source, Options options) {
                return source.startsWith(prefix);
            }

            @Override
            public Resource<String> decode(String source, int width, int height, Options options) {
                // The resource names the prefix and the requested size, so the result shows which
                // step decoded it.
                return () -> prefix + "-decoded " + width + "x" + height;
            }
        };
    }

    @Test
    public void loadPathDecodesWithFirstStepThatHandlesTheDataOrFailsWithEachCause() throws Exception {
        PassThroughTranscoder<String, String> transcoder = new PassThroughTranscoder<>();
        DecodeStep<String, String, String> gifStep = new DecodeStep<>(String.class, String.class, String.class,
                Collections.singletonList(decoder("GIF")), transcoder, null);
        DecodeStep<String, String, String> pngStep = new DecodeStep<>(String.class, String.class, String.class,
                Collections.singletonList(decoder("PNG")), transcoder, null);
        // Steps are tried in list order: GIF first, then PNG.
        LoadPath<String, String, String> path = new LoadPath<>(String.class, String.class, String.class,
                Arrays.asList(gifStep, pngStep), POOL);
        // The callback hands back the decoded resource unchanged.
        DecodeStep.Callback<String> keep = resource -> resource;

        // The GIF step does not handle PNG data, so the PNG step decodes it at 4x3 and the
        // pass-through transcoder leaves it as is.
        assertEquals("PNG-decoded 4x3", path.load(() -> "PNG data", new Options(), 4, 3, keep).get());
        try {
            path.load(() -> "JPEG data", new Options(), 4, 3, keep);
            fail("no step handles JPEG");
        } catch (LoadException e) {
            assertEquals("Failed LoadPath{String->String->String}", e.getMessage());
            // JPEG data matches neither step, so the load fails with one cause per step.
            assertEquals(2, e.causes.size());
        }
    }

    @Test
    public void loadPathCacheTellsACachedMissingPathFromAnUnknownOne() {
        LoadPathCache cache = new LoadPathCache();
        assertNull(cache.get(String.class, Integer.class, Long.class));
        // Storing null records that the triple has no path; get then returns a marker that
        // isEmptyPath recognises, unlike the null returned for an unknown triple.
        cache.put(String.class, Integer.class, Long.class, null);
        assertTrue(cache.isEmptyPath(cache.get(String.class, Integer.class, Long.class)));
        // Only the exact triple is cached; a different last class is still unknown.
        assertNull(cache.get(String.class, Integer.class, Object.class));
    }

    @Test
    public void lifecycleDispatcherTellsNewListenerTheCurrentState() {
        final List<String> calls = new ArrayList<>();
        LifecycleCallback listener = new LifecycleCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }

            @Override
            public void onDestroy() {
                calls.add("destroy");
            }
        };
        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        // Registering before start tells the listener the current state, stop.
        dispatcher.register(listener);
        dispatcher.start();
        dispatcher.destroy();
        // After unregister, the start below is not reported. Registering again after destroy
        // reports destroy at once, which gives the list checked at the end.
        dispatcher.unregister(listener);
        dispatcher.start();
        dispatcher.register(listener);
        assertEquals(Arrays.asList("stop", "start", "destroy", "destroy"), calls);
    }

    @Test
    public void imageHolderKeepsItsOwnReferencesAndReleasesTheValueOnce() {
        final List<Object> released = new ArrayList<>();
        // The release action records the value, so the list counts how many times it was released.
        CloseableRef<android.graphics.Bitmap> ref = new CloseableRef<>(null, released::add);
        ImageSource source = new ImageSource() {
        };
        CloseableImageHolder holder = CloseableImageHolder.builder(source).setBitmap(ref).setSampleSize(2).build();
        // The holder took its own reference when it was built, so closing the caller's reference
        // releases nothing.
        ref.close();
        assertTrue(released.isEmpty());
        // getBitmapRef hands out a further reference, which keeps the value alive after the holder
        // closes.
        CloseableRef<android.graphics.Bitmap> copy = holder.getBitmapRef();
        assertTrue(copy != null);
        assertEquals(2, holder.getSampleSize());
        assertSame(source, holder.getSource());
        holder.close();
        assertTrue(released.isEmpty());
        // Closing the last reference releases the value exactly once; a closed holder gives no
        // reference.
        copy.close();
        assertEquals(1, released.size());
        assertNull(holder.getBitmapRef());
    }

    /** A request or coordinator named name: its is* answers come from states, its other calls are recorded. */
    private static <T> T fake(Class<T> type, String name, List<String> calls, Set<String> states) {
        // Every boolean-returning method reads states, not only the is* ones. equals and hashCode
        // go by identity, so separate fakes are always told apart.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default:
                    if (m.getReturnType() == boolean.class) {
                        return states.contains(name + "." + m.getName());
                    }
                    calls.add(name + "." + m.getName());
                    return null;
            }
        }));
    }

    @Test
    public void requestCoordinatorReportsTheFirstsSuccessAndFallsBackToTheSecondWhenTheFirstFails() {
        List<String> calls = new ArrayList<>();
        Set<String> states = new HashSet<>();
        RequestCoordinator pair = new RequestCoordinator(fake(Coordinator.class, "parent", calls, states));
        Request first = fake(Request.class, "first", calls, states);
        Request second = fake(Request.class, "second", calls, states);
        pair.setRequests(first, second);

        // A success of the first request goes straight to the parent, with no call on the second.
        pair.onRequestSucceeded(first);
        assertEquals(Collections.singletonList("parent.onRequestSucceeded"), calls);

        calls.clear();
        states.add("first.isFailed");
        // Once the first request is failed, its failure restarts the second instead of reaching
        // the parent.
        pair.onRequestFailed(first);
        assertEquals(Collections.singletonList("second.restartIfNeeded"), calls);
        states.add("second.isFailed");
        pair.onRequestFailed(second);
        // When the second request also fails, the parent hears of the failure and the pair reports
        // itself failed.
        assertEquals(Arrays.asList("second.restartIfNeeded", "parent.onRequestFailed"), calls);
        assertTrue(pair.isFailed());
    }
}
