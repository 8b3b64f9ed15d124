package unnamed;

/**
 * One routine card of today: the slot's index (id), name, start time ("HH.mm") and PunchStatus value.
 */
public class PunchCard {
    public int id;
    public String name;
    public String time;
    public int status;
}
