/*
 * Runnable that, when run, reads a value from target.provider and reports it with target.key to
 * target.listener.
 */
package unnamed;

public class RefreshTask implements Runnable {

	public final RefreshOwner target;

	public RefreshTask(RefreshOwner target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.listener.onRefresh(target.key,target.provider.get());
	}

}
