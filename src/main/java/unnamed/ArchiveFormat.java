package unnamed;

public enum ArchiveFormat {
    Json(".json"),
    Zip(".zip");

    public final String extension;

    private ArchiveFormat(String extension) {
        this.extension = extension;
    }

    public String getTempName() {
        return ".temp" + this.extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
