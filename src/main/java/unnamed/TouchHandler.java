package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
    void detach();

    TouchTarget getState();

    boolean onTouchEvent(MotionEvent motionEvent);

    void reset();

    void setListener(TouchTarget touchTarget);
}
