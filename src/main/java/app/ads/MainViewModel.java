package app.ads;

import android.os.CountDownTimer;

import androidx.lifecycle.z_2;

/**
 * State shared by the activity and its fragments: screen events, the settings being saved, the
 * wheel's angle, and the session and ad timers.
 */
public final class MainViewModel {
	// TRUE opens the settings screen, then goes back to FALSE.
	public final z_2 showHistory = new z_2();
	// TRUE opens the privacy page, then goes back to FALSE.
	public final z_2 clearHistory = new z_2();
	// TRUE when the session timer ends: the loaded interstitial is shown.
	public final z_2 cooldownOver = new z_2();
	// TRUE adDelay ms after an interstitial loads, FALSE once it is shown.
	public final z_2 adAllowed = new z_2();
	// Keep the screen on.
	public final z_2 distribMode = new z_2();
	// Index of the wheel's icon.
	public final z_2 preferenceEvent = new z_2();
	// The wheel's angle in degrees.
	public final z_2 angleData = new z_2();

	// Session timer length and the wait before an interstitial may show, in ms.
	public final long timeout = 30000L;
	public final long adDelay = 15000L;

	public CountDownTimer timer;
	public CountDownTimer adTimer;

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/** Starts the session timer again. */
	public void startCooldown() {
		stopTimer();
		(timer = new RetryTimer(this, timeout, 1)).start();
	}
}
