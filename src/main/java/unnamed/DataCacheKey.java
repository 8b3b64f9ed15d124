/*
 * Makes one value key out of what sets a decoded, transformed resource apart: source key,
 * signature, size, transformation, resource class and options. equals and hashCode read the same
 * fields, so two keys built from equal inputs find the same cache entry. The array pool is held
 * but plays no part in either.
 */
package unnamed;

/**
 * The disk cache key of a decoded and transformed resource.
 */
public class DataCacheKey implements CacheKey {
    public final ArrayPool arrayPool;
    public final SourceKey sourceKey;
    public final CacheKey signature;
    public final int width;
    public final int height;
    public final Transformation<?> transformation;
    public final Class<?> decodedResourceClass;
    public final Options options;

    public DataCacheKey(ArrayPool arrayPool, SourceKey sourceKey, CacheKey signature, int width, int height,
                        Transformation<?> transformation, Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        // The transformation may be null and is compared null-safely; the other object fields are
        // dereferenced directly, so they must be non-null.
        return width == other.width && height == other.height && sourceKey.equals(other.sourceKey)
                && signature.equals(other.signature) && decodedResourceClass.equals(other.decodedResourceClass)
                && (transformation == null ? other.transformation == null : transformation.equals(other.transformation))
                && options.equals(other.options);
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the usual multiplier of 31; a null transformation adds 0, which
        // matches equals treating two null transformations as equal.
        int result = 31 * (31 * (31 * sourceKey.hashCode() + signature.hashCode()) + width) + height;
        result = 31 * result + (transformation != null ? transformation.hashCode() : 0);
        return 31 * (31 * result + decodedResourceClass.hashCode()) + options.hashCode();
    }
}
