/*
 * Contract for prioritized work whose execution can fail with TaskExecutionException.
 */
package unnamed;

public interface Executable {

	int getPriority();

	void execute() throws TaskExecutionException;
}
