package unnamed;

import android.content.Context;

public class ResourceIdUtils {
    /**
     * @return the id resource of that name in the app's package, or 0.
     */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
