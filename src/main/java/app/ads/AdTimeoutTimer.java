/*
 * Counts down 15 seconds in one-second ticks after a banner load failure, then requests a new
 * banner and hides the failure image (GONE, 8); the ticks do nothing.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.ImageView;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class AdTimeoutTimer extends CountDownTimer {
	public final MainActivity activity;
	public final BannerAdListener adState;

	public AdTimeoutTimer(MainActivity mainActivity, BannerAdListener bannerAdListener) {
		super(15000, 1000);
		this.activity = mainActivity;
		this.adState = bannerAdListener;
	}

	@Override
	public final void onFinish() {
		this.activity.loadBannerAd();
		((ImageView) this.adState.failImage).setVisibility(8);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}
}
