package unnamed;

/**
 * Sorts a file size (bytes) into a numbered size bucket.
 */
public interface SizeBucketPolicy {
    int bucketOf(long size);
}
