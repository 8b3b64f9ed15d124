package unnamed;

/**
 * Keeps the OAID in its holder, or marks the holder unsupported on an error code.
 */
public class OaidCallbackImpl implements OaidCallbackHolder.Listener {
    public final MiitOaidHolder holder;

    public OaidCallbackImpl(MiitOaidHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onOaid(String oaid) {
        MiitOaidHolder.setOaid(holder, oaid);
    }

    @Override
    public void onError(int code) {
        holder.onErrorCode(code);
    }
}
