package unnamed;

/**
 * Where the OAID SDK's answer arrives.
 */
public final class OaidCallbackHolder {
    /** Gets the OAID, or an error code when the device gives none. */
    public interface Listener {
        void onOaid(String oaid);

        void onError(int code);
    }
}
