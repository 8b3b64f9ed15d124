package unnamed;

/**
 * The signed-in account and its coins. The account comes from the sign-in and user-info calls;
 * paid tasks set its balance.
 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    public String userId;
    public AccountInfo account;
    public UserData user;

    public static UserManager getInstance() {
        return instance;
    }

    public static void setAccount(AccountInfo account) {
        instance.account = account;
        instance.userId = account == null ? null : account.userId;
        instance.user = null;
        if (account != null) {
            instance.user = new UserData();
            instance.user.token = account.token;
        }
    }

    /** Null while nobody is signed in. */
    public static AccountInfo getAccount() {
        return instance.account;
    }

    public static UserData getCurrentUser() {
        return instance.user;
    }

    public static int getCoinCount() {
        return instance.account == null ? 0 : instance.account.coin;
    }

    public static void updateBalance(int coin, double cash) {
        if (instance.account != null) {
            instance.account.coin = coin;
            instance.account.cash = cash;
        }
    }
}
