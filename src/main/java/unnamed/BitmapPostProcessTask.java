/*
 * Runs the display options' post-processor on a bitmap, then hands the result to
 * RefreshOwner.runTask as a DisplayBitmapTask with source MEMORY_CACHE. The options' sync flag,
 * the handler and the engine are passed along, which decides how the display task is run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class BitmapPostProcessTask implements Runnable {
    public final ImageLoaderEngine engine;
    public final Bitmap bitmap;
    public final ImageLoadingInfo displayInfo;
    public final Handler handler;

    public BitmapPostProcessTask(ImageLoaderEngine engine, Bitmap bitmap, ImageLoadingInfo displayInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.displayInfo = displayInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLogger.d("PostProcess image before displaying [%s]", this.displayInfo.key);
        Bitmap processed = this.displayInfo.options.getPostProcessor().process(this.bitmap);
        RefreshOwner.runTask(new DisplayBitmapTask(processed, this.displayInfo, this.engine, LoadSource.MEMORY_CACHE), this.displayInfo.options.isSyncLoading(), this.handler, this.engine);
    }
}
