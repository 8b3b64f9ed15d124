package unnamed;

/** Content that takes its place among the items of a shape group. */
public interface ContentGroup extends Content {
}
