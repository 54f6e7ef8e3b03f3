package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads SDK start listener; the banner is loaded by the UiTask that AdsInitCoroutine posts right
 * after starting initialization, so there is nothing to do here.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
	@Override
	public void onInitializationComplete(Object status) {
	}
}
