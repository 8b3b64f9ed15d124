/*
 * Wire structure holding a single string, read from and written to field tag 0.
 */
package unnamed;

public final class StringField extends WireStruct {
    public String value = "";

    @Override
    public void readFrom(WireInputStream in) {
        this.value = in.readString(0, true);
    }

    @Override
    public void writeTo(WireOutputStream out) {
        out.write(this.value, 0);
    }

    @Override
    public WireStruct newInit() {
        // A new, empty instance of the same type, so the wire layer can make another StringField.
        return new StringField();
    }
}
