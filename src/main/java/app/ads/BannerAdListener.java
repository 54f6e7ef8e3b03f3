/*
 * Reacts to banner ad load results in two modes, set by the constructor. Kind 0 belongs to
 * MainActivity: it takes the loading indicator, failure image and AdView from the activity's
 * binding and shows the indicator at once. On success kind 0 reveals the AdView; on failure it
 * shows the failure image and starts an AdTimeoutTimer that retries after 15 seconds. Kind 1 uses
 * the same fields to hold two strings and an AdView, and passes them, or a description of the
 * error, to its vm owner.
 */
package app.ads;

import adevents.BannerEvents;
import adevents.LoadError;

import binding.MainBinding;

import runtime.Checks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.vm;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BannerAdListener extends BannerEvents {
	public final int kind;
	public final AdView adView;
	/**
	 * Typed Object because kind 1 stores a String here while kind 0 stores an ImageView; indicator
	 * likewise holds either a String or a progress indicator.
	 */
	public final Object failImage;
	public final Object indicator;
	public final Object owner;

	public BannerAdListener(MainActivity mainActivity) {
		super();
		this.kind = 0;
		this.owner = mainActivity;
		MainBinding mainBinding = mainActivity.binding;
		// The activity's binding must be set before this constructor runs; an unset binding ends
		// in an exception.
		if (mainBinding == null) {
			Checks.throwUninitialized("binding");
			throw null;
		}
		CircularProgressIndicator loading = (CircularProgressIndicator) mainBinding.adLoading;
		Checks.checkValue(loading, "activityMainAdLoading");
		this.indicator = loading;
		MainBinding mainBinding2 = mainActivity.binding;
		if (mainBinding2 == null) {
			Checks.throwUninitialized("binding");
			throw null;
		}
		ImageView fail = (ImageView) mainBinding2.adFail;
		Checks.checkValue(fail, "activityMainAdFail");
		this.failImage = fail;
		MainBinding mainBinding3 = mainActivity.binding;
		if (mainBinding3 == null) {
			Checks.throwUninitialized("binding");
			throw null;
		}
		AdView view = (AdView) mainBinding3.adView;
		Checks.checkValue(view, "adView");
		this.adView = view;
		((View) this.indicator).setVisibility(0);
	}

	@Override
	public final void onLoadFailed(LoadError loadError) {
		switch (this.kind) {
		case 0:
			((CircularProgressIndicator) this.indicator).setVisibility(4);
			((ImageView) this.failImage).setVisibility(0);
			MainActivity mainActivity = (MainActivity) this.owner;
			// Any earlier retry timer is cancelled first, so repeated failures leave only the one
			// countdown held in helper.
			CountDownTimer countDownTimer = mainActivity.helper;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			AdTimeoutTimer adTimeoutTimer = new AdTimeoutTimer(mainActivity, this);
			mainActivity.helper = adTimeoutTimer;
			adTimeoutTimer.start();
			return;
		default:
			String description = vm.A3(loadError);
			((vm) this.owner).B3(description, (String) this.failImage);
			return;
		}
	}

	@Override
	public final void onLoaded() {
		switch (this.kind) {
		// On success the indicator becomes GONE (8) and the AdView VISIBLE (0), whereas a failure
		// leaves the indicator INVISIBLE (4), still taking layout space.
		case 0:
			((CircularProgressIndicator) this.indicator).setVisibility(8);
			this.adView.setVisibility(0);
			return;
		default:
			AdView adView2 = this.adView;
			String str = (String) this.failImage;
			((vm) this.owner).w3((String) this.indicator, adView2, str);
			return;
		}
	}

	/**
	 * Field roles differ from kind 0: str goes to indicator and str2 goes to failImage.
	 */
	public BannerAdListener(vm vmVar, String str, AdView adView2, String str2) {
		super();
		this.kind = 1;
		this.indicator = str;
		this.adView = adView2;
		this.failImage = str2;
		this.owner = vmVar;
	}
}
