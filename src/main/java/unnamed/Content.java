package unnamed;

import java.util.List;

/** One drawn piece of a shape group. */
public interface Content {
    /** The siblings drawn before and after this one, so it can pick the ones it works on. */
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
