package unnamed;

import android.util.Property;

/**
 * Simple Property class that works with Float values.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * The value type is always Float.class.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Object)} for fields of type <code>float</code>.
     */
    public abstract void setFloatValue(T object, float value);

    /**
     * Final so that subclasses implement only setFloatValue. A null Float throws
     * NullPointerException on unboxing.
     */
    @Override
    final public void set(T object, Float value) {
        setFloatValue(object, value);
    }
}
