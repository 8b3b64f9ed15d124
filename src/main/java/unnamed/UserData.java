package unnamed;

/**
 * The signed-in user's session: the token the server gave with the account.
 */
public class UserData {
    public String token;
}
