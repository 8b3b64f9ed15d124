/*
 * Holds one shared default limit of 19, which is static and not final, so any code can change it
 * for all readers.
 */
package unnamed;

public class Limits {
  public static int DEFAULT_LIMIT = 19;
}
