package unnamed;

/**
 * An exception that carries a machine-readable ErrorCode next to its message.
 */
public class RequestException extends Exception {

    public final ErrorCode errorCode;

    /**
     * @param errorCode the error for the exception
     * @param detailMessage the detail message for this exception
     */
    public RequestException(ErrorCode errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }
}
