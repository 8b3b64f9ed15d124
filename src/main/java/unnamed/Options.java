package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Option values of one load; an option that was not set gives its default.
 */
public class Options {
    public final Map<CacheOption<?>, Object> values = new HashMap<>();

    public <T> Options set(CacheOption<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(CacheOption<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
