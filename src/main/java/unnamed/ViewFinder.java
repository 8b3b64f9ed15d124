/*
 * Static wrappers for generated view bindings, each passing straight to butterknife's Utils.
 * Several names are aliases of one call: findRequiredView, find and findView all look up a
 * required view, and the typed variants all cast the view to cls.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the generated view bindings; hands on to butterknife's Utils.
 */
public class ViewFinder {

    /**
     * The who text describes the field being bound; butterknife puts it in the exception it throws
     * when no view has the id.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View find(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * arrayFilteringNull, collect and toArray all call Utils.arrayOf, which leaves null views out
     * of the returned array.
     */
    @SafeVarargs
    public static <T> T[] arrayFilteringNull(T... views) {
        return Utils.arrayOf(views);
    }

    @SafeVarargs
    public static <T> T[] collect(T... views) {
        return Utils.arrayOf(views);
    }

    @SafeVarargs
    public static <T> T[] toArray(T... views) {
        return Utils.arrayOf(views);
    }
}
