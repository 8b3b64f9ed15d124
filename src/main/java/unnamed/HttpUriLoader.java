/*
 * Lets the image loader handle http and https Uris by turning each Uri into a GlideUrl and passing
 * it to a loader for GlideUrl models; the nested Factory obtains that delegate from the
 * MultiModelLoaderFactory with InputStream as the data type.
 */
package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 处理Http Uri加载的ModelLoader
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is case-sensitive, and a Uri with no scheme gives null, which the set does not
     * contain, so handles returns false.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> delegate;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // 将Uri作为URL交给GlideUrl的加载器处理
        return delegate.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * 以 {@link InputStream} 作为数据类型的 {@link ModelLoaderFactory}。
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Whatever loader is registered for GlideUrl to InputStream does the fetching; this
            // class only converts the model.
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }
}
