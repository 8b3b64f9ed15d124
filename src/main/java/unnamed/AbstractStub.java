/*
 * Declares getLabel, which has no usable result: every call throws a NullPointerException.
 */
package unnamed;

public class AbstractStub {
    public String getLabel() {
        throw null;
    }
}
