package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the loader's delayed retry (a silent load) and the callbacks it posts.
 */
public class RetryHandler extends Handler {
    public final BaseAdLoader owner;

    public RetryHandler(BaseAdLoader owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == owner.MSG_RETRY && !owner.mIsDestroyed) {
            owner.loadAdImpl(true);
        }
    }
}
