package app.ads;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

/**
 * State shared by the activity and its fragments: screen events, the settings being saved, the
 * wheel's angle, and the session and ad timers.
 */
public final class MainViewModel {
	// TRUE opens the settings screen, then goes back to FALSE.
	public final MutableLiveData showHistory = new MutableLiveData();
	// TRUE opens the privacy page, then goes back to FALSE.
	public final MutableLiveData clearHistory = new MutableLiveData();
	// TRUE when the session timer ends: the loaded interstitial is shown.
	public final MutableLiveData cooldownOver = new MutableLiveData();
	// TRUE adDelay ms after an interstitial loads, FALSE once it is shown.
	public final MutableLiveData adAllowed = new MutableLiveData();
	// Keep the screen on.
	public final MutableLiveData distribMode = new MutableLiveData();
	// Index of the wheel's icon.
	public final MutableLiveData preferenceEvent = new MutableLiveData();
	// The wheel's angle in degrees.
	public final MutableLiveData angleData = new MutableLiveData();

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
