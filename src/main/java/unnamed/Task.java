/*
 * Contract for a task that runs with variadic arguments and can be cleaned.
 */
package unnamed;

public interface Task {

  void clean();

  public void execute(Object... args);
}
