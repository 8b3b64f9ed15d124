/*
 * Comparator that puts pairs with larger float values first.
 */
package unnamed;

import android.support.v4.util.Pair;

import java.util.Comparator;

/** Orders (key, value) pairs by value, largest first. */
public class ValueComparator implements Comparator<Pair<String, Float>> {
    public final AnimatedValueStore store;

    public ValueComparator(AnimatedValueStore store) {
        this.store = store;
    }

    @Override
    public int compare(Pair<String, Float> a, Pair<String, Float> b) {
        // The arguments are swapped for descending order: a=3, b=5 gives Float.compare(5, 3) > 0,
        // so 5 sorts first.
        return Float.compare(b.second, a.second);
    }
}
