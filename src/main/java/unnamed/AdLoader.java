/*
 * Loads an ad for a line item and returns either its data or an AdError in a non-null holder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.listener.AdError;

public interface AdLoader<T> {
    /**
     * 加载广告。
     *
     * @param lineItem 广告
     */
    @NonNull
    LoadResult<T> loadAd(LineItem lineItem);

    class LoadResult<T> {
        public T data;
        public AdError error;
    }
}
