package unnamed;

/**
 * A message of the tagged binary wire format: it writes its fields by tag and reads them back.
 */
public abstract class WireStruct {
    public abstract void readFrom(WireInputStream in);

    public abstract void writeTo(WireOutputStream out);

    /** A fresh, empty message of the same kind. */
    public abstract WireStruct newInit();
}
