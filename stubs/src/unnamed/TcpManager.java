// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: the SDK's server
// connection. The stand-in opens no socket; it connects when the handler names a server.
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class TcpManager {
    public static BaseHandler sHandler;
    public static boolean sServerEnabled;

    public static boolean connect(Context context, BaseHandler handler) {
        sHandler = handler;
        return !TextUtils.isEmpty(handler.getServerAddress());
    }

    public static void enableServer(Context context, boolean enable) {
        sServerEnabled = enable;
    }
}
