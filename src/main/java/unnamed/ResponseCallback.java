package unnamed;

/**
 * Receives the answer of a wire-format request: the return code (0 is success) and the reply.
 */
public interface ResponseCallback {
    void onResponse(int ret, WireStruct resp);
}
