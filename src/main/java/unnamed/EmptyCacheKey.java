/*
 * Memberless CacheKey implementation that adds nothing beyond the interface.
 */
package unnamed;

public final class EmptyCacheKey implements CacheKey {
}
