package unnamed;

/**
 * The sign-in reply: the envelope with the device's account.
 */
public class LoginResponse extends ApiResponse {
    public AccountInfo account;
}
