/*
 * Single-method interface supplying a tag string that may be null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface KeyProvider {
    /**
     * @return 获取标签
     */
    @Nullable
    String getTag();
}
