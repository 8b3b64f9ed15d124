/*
 * A key of three classes whose set lets a single instance be filled again for each lookup.
 * Equality and the hash both follow all three fields.
 */
package unnamed;

/**
 * A map key made of three classes; the third may be null.
 */
public class ClassTripleKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public ClassTripleKey() {
    }

    public ClassTripleKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    /**
     * Resetting a key already stored in a hash map changes its hash, so only a key not held by a
     * map should be reset.
     */
    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTripleKey)) {
            return false;
        }
        ClassTripleKey that = (ClassTripleKey) o;
        // first and second must be non-null here, while third is compared null-safely.
        return first.equals(that.first) && second.equals(that.second)
                && (third == null ? that.third == null : third.equals(that.third));
    }

    @Override
    public int hashCode() {
        // A null third adds 0 to the hash.
        return 31 * (31 * first.hashCode() + second.hashCode()) + (third != null ? third.hashCode() : 0);
    }
}
