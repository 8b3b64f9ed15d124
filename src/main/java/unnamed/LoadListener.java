/*
 * Receives a load's outcome: either the resource with its data source, or a LoadException that may
 * be null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface LoadListener<R> {

    boolean onResult(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstSource);

    boolean onError(@Nullable LoadException e, Object model, ImageTarget<R> target, boolean isFirstSource);
}
