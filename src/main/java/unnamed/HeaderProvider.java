package unnamed;

import org.json.JSONObject;

/**
 * The app-log request header and the device's register state (0 while not registered).
 */
public interface HeaderProvider {
    JSONObject getHeader();

    int getRegisterState();
}
