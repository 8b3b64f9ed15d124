// Stand-in for the TMS SDK (Tencent's coin-task and ad SDK, renamed into unnamed), which no
// registry serves: one manager of each class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ManagerFactory {
    public static final Map<Class<?>, Object> sManagers = new HashMap<>();

    public static synchronized <T> T getManager(Class<T> clazz) {
        Object manager = sManagers.get(clazz);
        if (manager == null) {
            try {
                manager = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no manager " + clazz.getName(), e);
            }
            sManagers.put(clazz, manager);
        }
        return clazz.cast(manager);
    }
}
