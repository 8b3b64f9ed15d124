package unnamed;

/** What the user sends with an exchanged prize (kept as a user property on the server). */
public class ExchangeRecord {
    public String userName;
    public String phone;
    public String address;
    public String note;
    public String prizeName;
}
