/*
 * Wraps a CompositionLoader as a Callable so its load can run on an executor; call returns the
 * loader's CompositionTask typed only as Object.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ResponseCallable implements Callable {
    public final CompositionLoader source;

    public ResponseCallable(CompositionLoader source) {
        this.source = source;
    }

    public CompositionTask<ParseContext> getResponse() {
        return source.load();
    }

    @Override
    public Object call() {
        return getResponse();
    }
}
