/*
 * Holds one lazily created, process-wide record of the OAID lookup: the identifier, whether it is
 * supported and whether a request is pending, plus a listener built around this holder.
 */
package unnamed;

public class MiitOaidHolder {
    public static volatile MiitOaidHolder instance;

    public String oaid;

    public boolean supported = true;

    public boolean pending = false;

    public OaidCallbackHolder.Listener callback = new OaidCallbackImpl(this);

    /**
     * Stores the value and also returns it, so a caller can assign and use it in one expression.
     */
    public static String setOaid(MiitOaidHolder holder, String oaid) {
        return holder.oaid = oaid;
    }

    /**
     * Double-checked locking; instance is volatile, so no thread sees it only partly built.
     */
    public static MiitOaidHolder getInstance() {
        if (instance == null) {
            synchronized (MiitOaidHolder.class) {
                if (instance == null) {
                    instance = new MiitOaidHolder();
                }
            }
        }
        return instance;
    }

    public final void onErrorCode(int code) {
        // Any error code marks the identifier unsupported; the code itself is only logged.
        this.supported = false;
        LogHelper.debug("MiitMdid", "the error code is " + code);
    }

}
