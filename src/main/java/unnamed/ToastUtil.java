package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixmerix.dati.money.billionaire.App;

/**
 * Short toasts over the app context, shown on the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        MAIN.post(() -> Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
