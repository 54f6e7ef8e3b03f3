/*
 * Routes one Function1 to one of four behaviours chosen by kind. Kinds 0 to 2 take a Boolean and
 * act on a MainActivity, and any other kind takes a Float and updates a MainFragment's roulette.
 * Kind 0 shows a held full-screen ad after attaching an AdCallbackAdapter, whose handlers clear
 * the ad and load the next one. When no ad is held, kind 0 requests a load instead, but only if
 * consent allows ads. Kinds 1 and 2 replace the current navigation destination and reset a
 * view-model flag. The default kind rotates the roulette and writes the matching answer.
 */
package app.ads;

import adsclient.CallbackBridge;
import adsclient.RemoteAd;

import adsutil.AdLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import interstitial.FullScreenAd;

import navhelpers.NavLookup;

import runtime.Checks;

import ui.RouletteBinding;

import android.os.RemoteException;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.prinevex.krasoft.yesorno.NewRoulette;
import com.prinevex.krasoft.yesorno.R;
import com.prinevex.krasoft.yesorno.fragments.MainFragment;
import com.google.android.gms.internal.ads.oa;

public final class ActivityCallback implements Function1 {
	public final int kind;
	public final Object target;

	/**
	 * The target must be the type its kind expects: a MainActivity for kinds 0 to 2 and a
	 * MainFragment otherwise, or invoke fails with a ClassCastException.
	 */
	public ActivityCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object value) {
		Object target = this.target;
		switch (this.kind) {
		case 0:
			Boolean bool = (Boolean) value;
			MainActivity mainActivity = (MainActivity) target;
			Checks.checkParameter(mainActivity, "this$0");
			// A false value changes nothing, and Unit is still returned.
			if (bool.booleanValue()) {
				FullScreenAd ad = mainActivity.adLoader;
				if (ad != null) {
					// The adapter is attached before show, so its dismissal and show-failure
					// handlers are already in place when the ad appears.
					AdCallbackAdapter eventsAdapter = new AdCallbackAdapter(mainActivity);
					try {
						RemoteAd remoteAd = ((oa) ad).c;
						if (remoteAd != null) {
							remoteAd.setCallback(new CallbackBridge(eventsAdapter));
						}
					} catch (RemoteException e) {
						AdLog.warn("#007 Could not call remote method.", e);
					}
					FullScreenAd loadedAd = mainActivity.adLoader;
					if (loadedAd != null) {
						loadedAd.show(mainActivity);
					}
				} else {
					ConsentManager consentManager = mainActivity.consentManager;
					if (consentManager == null) {
						Checks.throwUninitialized("consentManager");
						throw null;
					} else if (consentManager.consentInformation.canRequestAds()) {
						mainActivity.loadNativeAd();
					}
				}
			}
			return Unit.INSTANCE;
		case 1:
			Boolean bool2 = (Boolean) value;
			MainActivity mainActivity2 = (MainActivity) target;
			Checks.checkParameter(mainActivity2, "this$0");
			if (bool2.booleanValue()) {
				NavController controller = NavLookup.find(mainActivity2);
				// Popping before navigating replaces the current destination rather than stacking
				// the new screen on top of it.
				controller.popBackStack();
				controller.navigate(R.id.exclude_category_fragment);
				mainActivity2.getViewModel().showHistory.setValue(Boolean.FALSE);
			}
			return Unit.INSTANCE;
		case 2:
			Boolean bool3 = (Boolean) value;
			MainActivity mainActivity3 = (MainActivity) target;
			Checks.checkParameter(mainActivity3, "this$0");
			if (bool3.booleanValue()) {
				NavController controller2 = NavLookup.find(mainActivity3);
				controller2.popBackStack();
				controller2.navigate(R.id.favorite_fragment);
				mainActivity3.getViewModel().clearHistory.setValue(Boolean.FALSE);
			}
			return Unit.INSTANCE;
		default:
			float floatValue = ((Float) value).floatValue();
			MainFragment mainFragment = (MainFragment) target;
			Checks.checkParameter(mainFragment, "this$0");
			RouletteBinding binding = mainFragment.binding;
			Checks.checkNotNull(binding);
			((NewRoulette) binding.roulette).setRotation(floatValue);
			// The answer is read against the rotation, so a rotation of 100 gives a remaining
			// value of 260.
			float remaining = 360.0f - floatValue;
			if (Float.isNaN(remaining)) {
				throw new IllegalArgumentException("Cannot round NaN value.");
			}
			// Java's % keeps the sign, so the correction below is needed: a rotation of 400 gives
			// -40, then %360 keeps -40, and adding 360 gives 320; a rotation of 0 gives 360, which
			// becomes 0.
			int angle = Math.round(remaining) % 360;
			if (angle < 0) {
				angle += 360;
			}
			RouletteBinding binding2 = mainFragment.binding;
			Checks.checkNotNull(binding2);
			((TextView) binding2.answerText).setText("");
			String firstAnswer = mainFragment.getString(R.string.answer_yes);
			Checks.checkValue(firstAnswer, "getString(...)");
			String secondAnswer = mainFragment.getString(R.string.answer_no);
			Checks.checkValue(secondAnswer, "getString(...)");
			// Even 45-degree sectors (angle/45) give firstAnswer and odd ones give secondAnswer.
			// For example, angle 260 is sector 5 and gives answer_no, while angle 30 is sector 0
			// and gives answer_yes; since angle is always in 0..359, the trailing empty string is
			// never chosen.
			RouletteBinding binding3 = mainFragment.binding;
			Checks.checkNotNull(binding3);
			// the answers alternate every 45 degrees
			String str = 0 <= angle && angle < 45 ? firstAnswer : 45 <= angle && angle < 90 ? secondAnswer : 90 <= angle && angle < 135 ? firstAnswer : 135 <= angle && angle < 180 ? secondAnswer : 180 <= angle && angle < 225 ? firstAnswer : 225 <= angle && angle < 270 ? secondAnswer : 270 <= angle && angle < 315 ? firstAnswer : 315 <= angle && angle < 360 ? secondAnswer : "";
			((TextView) binding3.answerText).setText(str);
			RouletteBinding binding4 = mainFragment.binding;
			Checks.checkNotNull(binding4);
			// The content description repeats the same choice, so accessibility services read the
			// answer that is shown.
			String str2 = 0 <= angle && angle < 45 ? firstAnswer : 45 <= angle && angle < 90 ? secondAnswer : 90 <= angle && angle < 135 ? firstAnswer : 135 <= angle && angle < 180 ? secondAnswer : 180 <= angle && angle < 225 ? firstAnswer : 225 <= angle && angle < 270 ? secondAnswer : 270 <= angle && angle < 315 ? firstAnswer : 315 <= angle && angle < 360 ? secondAnswer : "";
			((TextView) binding4.answerText).setContentDescription(str2);
			return Unit.INSTANCE;
		}
	}
}
