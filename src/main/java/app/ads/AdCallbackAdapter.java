/*
 * Receives full-screen ad lifecycle events and routes them by kind, which is set by the
 * constructor that ran. Kind 0 drives MainActivity's interstitial cycle: when an ad is shown it
 * turns off cooldownOver and adAllowed and starts a cooldown. On dismissal or show failure, kind 0
 * drops the held ad and requests another. Kind 1 forwards close and open events to the mediation
 * callbacks on the main thread, logging and absorbing RemoteException, and ignores show failures.
 */
package app.ads;

import adevents.AdProblem;
import adevents.FullScreenEvents;

import adsutil.AdLog;

import guard.ThreadGuard;

import mediation.MediationCallbacks;

import android.os.RemoteException;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.xr;

public final class AdCallbackAdapter extends FullScreenEvents {
	public final int kind;
	public final Object target;

	@Override
	public final void onDismissed() {
		Object obj = this.target;
		switch (this.kind) {
		case 0:
			MainActivity mainActivity = (MainActivity) obj;
			// Clearing adLoader first means ActivityCallback kind 0 finds no ad and requests a
			// load rather than showing the spent one again.
			mainActivity.adLoader = null;
			mainActivity.loadNativeAd();
			return;
		default:
			xr xrVar = (xr) ((MediationCallbacks) obj);
			xrVar.getClass();
			// This check runs before anything is forwarded, so a call made off the UI thread stops
			// here.
			ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.");
			AdLog.info("Adapter called onAdClosed.");
			try {
				((bb) xrVar.j).c();
			} catch (RemoteException e) {
				AdLog.warn("#007 Could not call remote method.", e);
			}
			return;
		}
	}

	@Override
	public void onShowFailed(AdProblem problem) {
		switch (this.kind) {
		case 0:
			MainActivity mainActivity = (MainActivity) this.target;
			mainActivity.adLoader = null;
			mainActivity.loadNativeAd();
			return;
		default:
			return;
		}
	}

	@Override
	public final void onShown() {
		Object obj = this.target;
		switch (this.kind) {
		case 0:
			MainActivity mainActivity = (MainActivity) obj;
			MainViewModel viewModel = mainActivity.getViewModel();
			Boolean bool = Boolean.FALSE;
			// Both flags go false before startCooldown, so no further ad is allowed until the
			// RetryTimer kinds 0 and 1 set them true again.
			viewModel.cooldownOver.setValue(bool);
			mainActivity.getViewModel().adAllowed.setValue(bool);
			mainActivity.getViewModel().startCooldown();
			return;
		default:
			xr xrVar = (xr) ((MediationCallbacks) obj);
			xrVar.getClass();
			ThreadGuard.checkMainThread("#008 Must be called on the main UI thread.");
			AdLog.info("Adapter called onAdOpened.");
			try {
				((bb) xrVar.j).o();
			} catch (RemoteException e) {
				AdLog.warn("#007 Could not call remote method.", e);
			}
			return;
		}
	}

	public AdCallbackAdapter(MainActivity mainActivity) {
		super();
		this.kind = 0;
		this.target = mainActivity;
	}

	/**
	 * The first argument is not stored; only callbacks is kept, as the target.
	 */
	public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationCallbacks callbacks) {
		super();
		this.kind = 1;
		this.target = callbacks;
	}
}
