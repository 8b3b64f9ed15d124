package unnamed;

/** A prize of the lucky-shop event: a wheel cell and an exchangeable item. type <= 0: a thing sent to an address. */
public class ExchangeItem {
    public String id;
    public String name;
    public String image;
    public String key;
    public int type;
    /** Coins the exchange costs. */
    public int coin;
}
