package unnamed;

import org.json.JSONObject;

/**
 * Holds the app-log request header and the register state.
 */
public class HeaderConfig implements HeaderProvider {
    public JSONObject header;
    public int registerState;

    @Override
    public JSONObject getHeader() {
        return header;
    }

    @Override
    public int getRegisterState() {
        return registerState;
    }
}
