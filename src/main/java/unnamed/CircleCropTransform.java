package unnamed;

/** Options of an image load (see ImageLoader): the placeholder and error images. */
public class CircleCropTransform {
    int placeholder;
    int error;

    public CircleCropTransform placeholder(int res) {
        placeholder = res;
        return this;
    }

    public CircleCropTransform error(int res) {
        error = res;
        return this;
    }
}
