package unnamed;

import com.ixmerix.dati.money.billionaire.activity.SplashActivity;

public class SplashStartTask implements Runnable {

	public final SplashAdListener listener;

	public SplashStartTask(SplashAdListener listener) {
		this.listener=listener;
	}

	@Override
	public void run() {
		// Runs later on whatever thread posts it, using the activity held by listener.
		SplashActivity.goToMainFor(listener.activity);
	}
}
