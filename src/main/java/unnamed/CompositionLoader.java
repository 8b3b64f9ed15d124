package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    public final Context context;
    public final String cacheKey;

    public CompositionLoader(Context context, String cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
    }

    public CompositionTask<ParseContext> load() {
        return CompositionFactory.loadSync(context, cacheKey);
    }

    @Override public Object call() {
        return load();
    }
}
