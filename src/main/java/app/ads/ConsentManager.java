/*
 * Keeps a single static wrapper, created lazily by getInstance, around the consent state that the
 * consent components give for a context. It reports whether ads may be requested and whether
 * privacy options are needed, shows the privacy options form, and starts a consent information
 * update. gatherConsent marks the state as requested, stores fresh request parameters and hands an
 * update task to the components' worker. On success that task continues with ConsentRequestTask;
 * on failure it uses a CompletionListener built from the caller's listener.
 */
package app.ads;

import consent.Components;
import consent.ConsentState;
import consent.Provider;
import consent.TaskExecutor;
import consent.UpdateTask;

import gathering.CompletionListener;

import holder.ManagerHolder;

import request.RequestParameters;

import runtime.Checks;

import android.content.Context;

import consent.ConsentForm;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class ConsentManager {
	public static final ManagerHolder lock = new ManagerHolder();
	/**
	 * volatile lets the unlocked first read in getInstance see a fully constructed instance.
	 */
	public static volatile ConsentManager instance;
	public final ConsentState consentInformation;

	public ConsentManager(Context context) {
		ConsentState consentState = (ConsentState) ((Provider) Components.from(context).consentInfo).get();
		Checks.checkValue(consentState, "getConsentInformation(...)");
		this.consentInformation = consentState;
	}

	/**
	 * The one instance, made on first use.
	 */
	public static ConsentManager getInstance(Context context) {
		// With double-checked locking, the second read under the lock keeps two racing callers
		// from each creating a manager; the first caller's context is used, and later contexts are
		// ignored.
		ConsentManager manager = instance;
		if (manager == null) {
			synchronized (lock) {
				manager = instance;
				if (manager == null) {
					manager = new ConsentManager(context);
					instance = manager;
				}
			}
		}
		return manager;
	}

	public final boolean getCanRequestAds() {
		return this.consentInformation.canRequestAds();
	}

	public final boolean isPrivacyOptionsRequired() {
		return this.consentInformation.isPrivacyOptionsRequired();
	}

	/**
	 * Shows the privacy options form; its dismissal, with an error or none, goes to the callback.
	 */
	public final void manageConsent(MainActivity mainActivity, ConsentCallback callback) {
		ConsentForm.showPrivacyOptionsForm(mainActivity, callback);
	}

	public final void gatherConsent(MainActivity mainActivity, CompletionListener listener) {
		RequestParameters parameters = new RequestParameters();
		ConsentState consentState = this.consentInformation;
		ConsentRequestTask consentRequestTask = new ConsentRequestTask(mainActivity, listener);
		CompletionListener failureListener = new CompletionListener(listener);
		// The requested flag is written under the state's own lock before the update task is
		// queued.
		synchronized (consentState.lock) {
			consentState.requested = true;
		}
		consentState.parameters = parameters;
		Components components = consentState.components;
		components.getClass();
		((TaskExecutor) components.worker).execute(new UpdateTask(components, mainActivity, parameters, consentRequestTask, failureListener, 0));
	}
}
