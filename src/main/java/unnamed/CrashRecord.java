/*
 * Holds one crash entry (first and last time, code, count, name, message, level, flags and extra
 * data) and can copy itself.
 */
package unnamed;

import android.util.Log;

public class CrashRecord implements Cloneable {
    public int flags = 0;
    public long firstTime;
    public CrashExtra extra = null;
    public long lastTime;
    public int code;
    public int count;
    public String name;
    public String message;
    public int level;
    /**
     * volatile, so a change to reported made on one thread is seen by others without locking.
     */
    public volatile boolean reported = false;

    public CrashRecord() {
    }

    /**
     * Shallow copy: the copy shares the same extra object. The class implements Cloneable, so
     * Object.clone does not throw here and the null branch is not taken.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("CrashSDK", "clone fail:", e);
            return null;
        }
    }
}
