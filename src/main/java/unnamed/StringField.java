package unnamed;

public final class StringField extends WireStruct {
    /**
     * Starts empty, so a fresh instance writes a non-null value at tag 0.
     */
    public String value = "";

    @Override
    public void readFrom(WireInputStream _os) {
        this.value = _os.readString(0, true);
    }

    @Override
    public void writeTo(WireOutputStream _os) {
        _os.write(this.value, 0);
    }

    @Override
    public WireStruct newInit() {
        return new StringField();
    }
}
