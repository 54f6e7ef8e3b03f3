/*
 * Counts down and then acts according to kind; ticks are ignored. Kind 0 marks ads as allowed on
 * its MainViewModel. Kind 1 marks the cooldown over and calls startCooldown again. Kind 2 is built
 * from a MainActivity with a fixed 15-second span and requests a new ad load.
 */
package app.ads;

import android.os.CountDownTimer;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class RetryTimer extends CountDownTimer {
	public final int kind;
	public final Object target;

	/**
	 * duration is in milliseconds; kind should be 0 or 1 here, since kind 2 casts its target to
	 * MainActivity when it finishes.
	 */
	public RetryTimer(MainViewModel mainViewModel, long duration, int kind) {
		super(duration, 1000);
		this.kind = kind;
		this.target = mainViewModel;
	}

	@Override
	public final void onFinish() {
		Object obj = this.target;
		switch (this.kind) {
		case 0:
			MainViewModel mainViewModel = (MainViewModel) obj;
			mainViewModel.adAllowed.setValue(Boolean.TRUE);
			CountDownTimer countDownTimer = mainViewModel.adTimer;
			if (countDownTimer != null) {
				countDownTimer.cancel();
				return;
			}
			return;
		case 1:
			Boolean bool = Boolean.TRUE;
			MainViewModel mainViewModel2 = (MainViewModel) obj;
			mainViewModel2.cooldownOver.setValue(bool);
			mainViewModel2.startCooldown();
			return;
		default:
			((MainActivity) obj).loadNativeAd();
			return;
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		switch (this.kind) {
		case 2:
			return;
		default:
			return;
		}
	}

	public RetryTimer(MainActivity mainActivity) {
		super(15000, 1000);
		this.kind = 2;
		this.target = mainActivity;
	}
}
