/*
 * A mutable holder for one string, which stays null until assigned.
 */
package unnamed;

public class DataHolder {
    public String value;
}
