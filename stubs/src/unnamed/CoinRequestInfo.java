// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: the account a coin
// task request is made for.
package unnamed;

public class CoinRequestInfo {
    public String accountId;
    public String loginKey;
}
