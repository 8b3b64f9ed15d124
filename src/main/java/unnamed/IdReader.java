/*
 * Looks up this package's ApplicationInfo with its meta-data and returns the APP_ID entry as text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app id from the manifest's meta-data "APP_ID"; null when it is not there.
 */
public class IdReader {
    public final Context context;

    public IdReader(Context context) {
        this.context = context;
    }

    public String read() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A missing bundle or entry gives null; any other value, such as a number, becomes a
            // string through String.valueOf.
            Object id = meta == null ? null : meta.get("APP_ID");
            return id == null ? null : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
