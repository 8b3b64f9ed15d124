package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;

public class SplashStartTask implements Runnable {

	public final SplashHolder holder;

	public SplashStartTask(SplashHolder holder) {
		this.holder=holder;
	}

	@Override
	public void run() {
		// Runs later on whatever thread posts it, using the activity held by holder.
		SplashActivity.goToMainFor(holder.activity);
	}
}
