/*
 * Receives the outcome of an interstitial load for MainActivity and clears adLoadStarted on both
 * outcomes. A failure drops the held ad and replaces any pending sessionTimer with a RetryTimer
 * that reloads after 15 seconds. A success cancels that timer, stores the ad, and restarts the
 * view-model's adTimer for adDelay, after which adAllowed becomes true.
 */
package app.ads;

import adevents.LoadError;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadListener;

import runtime.Checks;

import android.os.CountDownTimer;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class InterstitialAdCallback extends FullScreenAdLoadListener {
	public final MainActivity activity;

	public InterstitialAdCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onLoadFailed(LoadError loadError) {
		MainActivity mainActivity = this.activity;
		mainActivity.adLoader = null;
		mainActivity.adLoadStarted = false;
		CountDownTimer countDownTimer = mainActivity.sessionTimer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		RetryTimer retryTimer = new RetryTimer(mainActivity);
		mainActivity.sessionTimer = retryTimer;
		retryTimer.start();
	}

	@Override
	public final void onLoaded(Object obj) {
		FullScreenAd ad = (FullScreenAd) obj;
		Checks.checkParameter(ad, "ad");
		MainActivity mainActivity = this.activity;
		CountDownTimer countDownTimer = mainActivity.sessionTimer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		mainActivity.adLoader = ad;
		mainActivity.adLoadStarted = false;
		MainViewModel viewModel = mainActivity.getViewModel();
		CountDownTimer countDownTimer2 = viewModel.adTimer;
		if (countDownTimer2 != null) {
			countDownTimer2.cancel();
		}
		// Kind 0 sets adAllowed to true when it finishes, so a freshly loaded ad may be shown only
		// after adDelay milliseconds.
		RetryTimer retryTimer = new RetryTimer(viewModel, viewModel.adDelay, 0);
		viewModel.adTimer = retryTimer;
		retryTimer.start();
	}
}
