/*
 * Checked exception that carries an integer code next to its message.
 */
package unnamed;

public class CodedException extends Exception {
    public int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
