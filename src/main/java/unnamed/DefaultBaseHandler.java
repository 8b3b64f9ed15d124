/*
 * A concrete subclass of BaseHandler that adds no members of its own.
 */
package unnamed;

public class DefaultBaseHandler extends BaseHandler {
}
