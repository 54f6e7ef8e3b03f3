/*
 * Runs after the consent information has been updated and decides whether a consent form must be
 * loaded. If ads can already be requested, it reports completion with no error at once. Otherwise,
 * on the main thread, it takes the pending form source, wires cached providers and form builders
 * from the consent components into a delegate holder, and loads the form. The loaded form goes to
 * a FormCallback and any failure goes to a ResultHandler; both wrap the same ConsentCallback,
 * which notifies the caller's listener.
 */
package app.ads;

import common.Message;

import consent.ComponentFactory;
import consent.Components;
import consent.ConsentException;
import consent.ConsentForm;
import consent.ConsentState;
import consent.FormBuilder;
import consent.FormFactory;
import consent.FormLoader;
import consent.FormSource;
import consent.Provider;
import consent.Threads;

import factory.BoundFactory;

import gathering.CompletionListener;

import handlers.ResultHandler;

import inject.DelegateHolder;

import listener.UpdateSuccessListener;

import ui.FormCallback;

import com.prinevex.krasoft.yesorno.MainActivity;

public final class ConsentRequestTask implements UpdateSuccessListener {
	public final MainActivity activity;
	public final CompletionListener listener;

	public ConsentRequestTask(MainActivity mainActivity, CompletionListener completionListener) {
		this.activity = mainActivity;
		this.listener = completionListener;
	}

	@Override
	public final void run() {
		MainActivity activity = this.activity;
		CompletionListener listener = this.listener;
		// Every path below (ads already allowed, no form source, form loaded or load failed) ends
		// in this one callback, so each reaches the same listener.
		ConsentCallback consentCallback = new ConsentCallback(0, listener);
		ConsentState consentState = (ConsentState) ((Provider) Components.from(activity).consentInfo).get();
		// When ads can already be requested, no form is needed, and a null message signals no
		// error.
		if (consentState.canRequestAds()) {
			consentCallback.dispatch((Message) null);
			return;
		}
		FormLoader formLoader = (FormLoader) ((Provider) Components.from(activity).formLoader).get();
		Threads.checkMainThread();
		FormCallback formCallback = new FormCallback(activity, 3, consentCallback);
		ResultHandler failureHandler = new ResultHandler(6, consentCallback);
		formLoader.getClass();
		Threads.checkMainThread();
		FormSource formSource = (FormSource) formLoader.pendingSource.get();
		// Without a pending source no form can be built, so the failure handler receives a
		// ConsentException message and nothing is loaded.
		if (formSource == null) {
			failureHandler.onFailure(new ConsentException("No available form can be built.", 3).toMessage());
			return;
		}
		FormFactory formFactory = (FormFactory) formLoader.factoryProvider.get();
		formFactory.getClass();
		Components components = formFactory.components;
		ResultHandler appSource = (ResultHandler) components.appSource;
		// The same appProvider feeds both builders below, so they share one source for the app's
		// components.
		Provider appProvider = Provider.cached(new ComponentFactory(appSource, 1));
		ResultHandler sourceHandler = new ResultHandler(7, formSource);
		DelegateHolder formHolder = new DelegateHolder(11, false);
		Provider worker = (Provider) components.worker;
		FormBuilder innerBuilder = new FormBuilder(appSource, appProvider, (Provider) components.infoProvider, (BoundFactory) components.formSettings, formHolder, worker);
		BoundFactory boundFactory = new BoundFactory(appProvider, 3, innerBuilder);
		Provider formProvider = Provider.cached(new FormBuilder(appSource, (Provider) components.dataProvider, appProvider, worker, sourceHandler, boundFactory));
		// the delegate may only be set once
		if ((Provider) formHolder.delegate != null) {
			throw new IllegalStateException();
		}
		// formHolder was created empty and handed to innerBuilder before this provider existed;
		// setting its delegate here completes that loop, so formHolder.get() can then produce the
		// form.
		formHolder.delegate = formProvider;
		((ConsentForm) formHolder.get()).load(formCallback, failureHandler);
	}
}
