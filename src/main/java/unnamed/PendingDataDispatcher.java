/*
 * Runnable that takes the pending value out of a LiveData under its data lock and resets the
 * pending slot to NOT_SET. It then publishes that value with setValue outside the lock.
 */
package unnamed;


public class PendingDataDispatcher implements Runnable{
    public final LiveData liveData;

    public PendingDataDispatcher(LiveData data){
        this.liveData = data;
    }

    @Override
    public void run() {
        Object newValue;
        synchronized (liveData.mDataLock) {
            newValue = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(newValue);
    }
}
