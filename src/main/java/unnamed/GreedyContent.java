package unnamed;

import java.util.ListIterator;

/** Content that takes over some of the contents listed before it. */
public interface GreedyContent {
    void absorbContent(ListIterator<Content> contents);
}
