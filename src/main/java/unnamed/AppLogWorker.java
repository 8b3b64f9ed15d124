package unnamed;

import android.content.Context;

import org.json.JSONException;

/**
 * A repeating app-log job: sync() runs when getNextRunTime() has come, and again after the
 * getTimes() delays while it fails.
 */
public abstract class AppLogWorker {
    public final Context context;

    public AppLogWorker(Context context) {
        this.context = context;
    }

    public abstract long getNextRunTime();

    public abstract long[] getTimes();

    public abstract boolean enable();

    public abstract String name();

    public abstract boolean sync() throws JSONException;
}
