package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 一种Target，可加载资源并显示 {@link Drawable} 占位符。
 *
 * @param <R> The type of resource that will be received by this target.
 */
public interface ImageTarget<R> extends LifecycleCallback {
    /**
     * 设置与此目标关联的 {@link Request}。
     *
     * @param request The {@link Request} to associate.
     */
    void setRequest(@Nullable Request request);

    /**
     * Returns the {@link Request} associated with this target, or {@code null} if none has
     * been associated.
     */
    @Nullable
    Request getRequest();

    /**
     * 获取我们需要加载资源的大小。
     *
     * @param cb The callback that must be called to continue to load the resource once the size
     *           of the view has been determined.
     */
    void onSizeReady(@NonNull SizeReadyCallback cb);

    /**
     * 移除先前添加的回调。
     *
     * @see #onSizeReady(SizeReadyCallback)
     */
    void removeCallback(@NonNull SizeReadyCallback cb);

    /**
     * A lifecycle callback that is called when a load is started.
     *
     * @param placeholder The placeholder drawable to optionally show, or {@code null}.
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * 加载成功时调用的生命周期回调。
     *
     * @param resource   The loaded resource.
     * @param transition The wrapper around any animation to be run on the contained
     *                   {@link Drawable}, or {@code null} if no animation should be run.
     */
    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    /**
     * 当加载失败时调用的生命周期回调。
     *
     * @param errorDrawable The error drawable to optionally show, or {@code null}.
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * 一个生命周期回调，当资源被清除时调用它。
     *
     * @param placeholder The placeholder drawable to optionally show, or {@code null}.
     */
    void onLoadCleared(@Nullable Drawable placeholder);
}
