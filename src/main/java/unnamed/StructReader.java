package unnamed;

/**
 * The wire-format reader under the name the packet codec uses.
 */
public class StructReader extends WireInputStream {
}
