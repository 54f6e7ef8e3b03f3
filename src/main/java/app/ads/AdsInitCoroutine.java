/*
 * Runs as a coroutine body that starts the shared ads initializer for a MainActivity, then posts a
 * UiTask to the UI thread. The initializer's lock decides the path. A caller that finds
 * initialization in progress only queues its listener, and one that finds it finished has the
 * listeners notified. Only a caller that finds neither marks it as initializing and performs
 * setup. Setup runs under a separate settings lock and then starts initialization on a background
 * executor, a secondary executor or the calling thread, depending on two flag checks.
 */
package app.ads;

import adsclient.AdsInitializer;
import adsclient.ClientRegistry;
import adsclient.InitRunnable;

import adsutil.AdExecutors;
import adsutil.AdLog;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tasks.UiTask;

import android.os.RemoteException;

import com.prinevex.krasoft.yesorno.MainActivity;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.Ua;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.n8;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;

	public AdsInitCoroutine(MainActivity mainActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = mainActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new AdsInitCoroutine(this.activity, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a fresh instance and runs its body at once with Unit as the prior result; the
		// body returns Unit and never suspends, so Unit is returned directly.
		AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		adsInitCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed prior result is rethrown here, before any work starts.
		ResultKt.throwOnFailure(result);
		MainActivity mainActivity = this.activity;
		InitCompleteListener listener = new InitCompleteListener();
		AdsInitializer initializer = AdsInitializer.getInstance();
		// This is decided under the lock but acted on outside it, so other callers can queue
		// listeners while setup runs.
		boolean startInitialization = false;
		synchronized (initializer.lock) {
			if (initializer.initializing) {
				initializer.listeners.add(listener);
			} else if (initializer.initialized) {
				initializer.notifyListeners();
			} else {
				initializer.initializing = true;
				initializer.listeners.add(listener);
				startInitialization = true;
			}
		}
		if (startInitialization) {
			if (mainActivity == null) {
				throw new IllegalArgumentException("Context cannot be null.");
			}
			synchronized (initializer.settingsLock) {
				try {
					initializer.prepare(mainActivity);
					initializer.manager.setStatusListener(new lm(1, initializer));
					initializer.manager.setAdapterCreator(new Ua());
					initializer.configuration.getClass();
					initializer.configuration.getClass();
				} catch (RemoteException e) {
					AdLog.error("MobileAdsSettingManager initialization failed", e);
				}
				N7.a(mainActivity);
				// Both executor branches also require the same flag from the client registry's
				// flag store; the first check that passes picks the executor, and if neither
				// passes, initialization runs synchronously here.
				if (((Boolean) n8.a.s()).booleanValue() && ((Boolean) ClientRegistry.INSTANCE.flagStore.a(N7.za)).booleanValue()) {
					AdLog.info("Initializing on bg thread");
					AdExecutors.background.execute(new InitRunnable(initializer, mainActivity, 0));
				} else if (((Boolean) n8.b.s()).booleanValue() && ((Boolean) ClientRegistry.INSTANCE.flagStore.a(N7.za)).booleanValue()) {
					AdExecutors.secondary.execute(new InitRunnable(initializer, mainActivity, 1));
				} else {
					AdLog.info("Initializing on calling thread");
					initializer.initialize(mainActivity);
				}
			}
		}
		// This is posted on every path, including when initialization was only queued or had
		// already finished.
		this.activity.runOnUiThread(new UiTask(1, this.activity));
		return Unit.INSTANCE;
	}
}
