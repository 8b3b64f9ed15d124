package unnamed;

/**
 * A LiveData whose posted value waits in {@link #mPendingData} under {@link #mDataLock} until a
 * {@link PendingDataDispatcher} moves it into the value.
 */
public class LiveData<T> extends android.arch.lifecycle.LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
