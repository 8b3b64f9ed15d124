/*
 * Finds the current process's name by matching its pid against the running app processes reported
 * by ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {
    public static String getProcessName(Context context) {
        // This initial value is returned when no entry matches or the lookup throws.
        String processName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses
                    ()) {
                // The loop does not break, so if several entries matched, the last one would win.
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return processName;
    }
}
