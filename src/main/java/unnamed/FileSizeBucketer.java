/*
 * Maps a size in bytes to a bucket from 1 to 4, for example 20,000,000 to bucket 2; negative sizes
 * fall into bucket 1.
 */
package unnamed;

public class FileSizeBucketer implements SizeBucketPolicy {
    // buckets split at 10 MB, 50 MB and 100 MB
    @Override
    public int bucketOf(long size) {
        if (size < 10485760) {
            return 1;
        }
        if (size < 52428800) {
            return 2;
        }
        if (size < 104857600) {
            return 3;
        }
        return 4;
    }
}
