package unnamed;

/**
 * The server's reply envelope where data is a plain value (stored properties, withdrawals).
 */
public class ApiResponse {
    public int code;
    public String msg;
    public String data;
}
