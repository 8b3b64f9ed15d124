/*
 * Declares a node that reports a name and can be linked against two lists of other nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {

    String getName();

    void link(List<NamedNode> entities, List<NamedNode> structures);
}
