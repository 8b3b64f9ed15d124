package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Applies transformations to {@link Resource}s.
 *
 * @param <T> The type of data contained by the resource.
 */
public interface Transformation<T> extends CacheKey {
  /**
   * Applies a transformation of the given dimensions to the given resource and returns
   * the transformed resource.
   *
   * @param resource The resource to be transformed.
   * @param outWidth The width of the transformed resource.
   * @param outHeight The height of the transformed resource.
   */
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);

  /**
   * Transformations serve as cache keys, so equal transformations must report equal hash codes.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
