package consent;

import app.ads.AdsInitCoroutine;
import app.ads.ConsentCallback;

import com.prinevex.krasoft.yesorno.MainActivity;

import common.Message;

import kotlin.Unit;

import gathering.CompletionListener;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * Runs when consent gathering completes: shows an error, starts the ads SDK off the main thread
 * once ads may be requested and the activity has not started it yet, and refreshes the options
 * menu for the privacy settings item.
 */
public final class GatherConsentListener extends CompletionListener {
	public final MainActivity activity;

	public GatherConsentListener(MainActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	public void onComplete(Message error) {
		new ConsentCallback(1, activity).dispatch(error);
		if (activity.consentManager.getCanRequestAds() && !activity.consentFlowStarted.getAndSet(true)) {
			Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE,
					() -> new AdsInitCoroutine(activity, null).invokeSuspend(Unit.INSTANCE));
		}
		activity.invalidateOptionsMenu();
	}
}
