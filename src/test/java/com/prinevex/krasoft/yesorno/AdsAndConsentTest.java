/*
 * Robolectric tests of the activity's ads and consent wiring. Each test launches a fresh
 * MainActivity through LaunchedApp and then runs the paused main looper by hand. Timing checks use
 * advance to move the looper clock in steps that bracket the scheduled delays: 14000 then 1000 ms
 * for retries, and adDelay and timeout for the interstitial and session timers. Background ads
 * initialisation is waited for with await or sleep-and-idle loops, since it posts back to the main
 * thread.
 */
package com.prinevex.krasoft.yesorno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adevents.AdProblem;
import adevents.FullScreenEvents;
import adevents.LoadError;

import adsclient.AdsInitializer;
import adsclient.CallbackBridge;

import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toolbar;

import androidx.lifecycle.Observer;

import app.ads.AdCallbackAdapter;
import app.ads.BannerAdListener;
import app.ads.ConsentCallback;
import app.ads.InterstitialAdCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.oa;

import common.Message;

import consent.GatherConsentListener;

import interstitial.FullScreenAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsAndConsentTest extends LaunchedApp {
    /**
     * Reassigned by every launch, so bannerShown inspects the current activity.
     */
    private MainActivity activity;

    @Test
    public void consentGatheredAtFirstLaunchStartsTheAdsAndIsKeptForTheNextLaunch() throws InterruptedException {
        activity = launch();
        assertTrue(activity.consentManager.getCanRequestAds());
        await(this::bannerShown);
        assertTrue(AdsInitializer.getInstance().initialized);

        // A second launch in the same test. ConsentManager.instance is reset only in @Before, not
        // between these two launches.
        activity = launch();
        assertTrue(activity.consentManager.getCanRequestAds());
        await(this::bannerShown);
        assertEquals(0, ShadowToast.shownToastCount());
        // onCreate started the ads on this launch, so a completed gathering loads no second banner.
        Object bannerListener = activity.getAdView().getAdListener();
        // A null error, as after a successful gathering. The activity's consentFlowStarted flag is
        // already set by this launch.
        new GatherConsentListener(activity).onComplete(null);
        // 50 rounds of 10 ms sleep plus an idle give any work dispatched to the IO pool time to
        // post back before the check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        // assertSame fails if any new ad listener was set on the AdView in the meantime.
        assertSame(bannerListener, activity.getAdView().getAdListener());
    }

    @Test
    public void privacySettingsShowTheOptionsAndAToastOnlyForAnError() {
        activity = launch();
        // Lets pending menu work on the looper run before the item's visibility is read.
        advance(100);
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings_ppc).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_settings_ppc);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // Kind 1, the same ConsentCallback that GatherConsentListener dispatches through, is
        // called directly with an error.
        new ConsentCallback(1, activity).dispatch(new Message("Form unavailable", 2));
        assertEquals("Error: Form unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsItsSpinnerWhileLoadingAndRetriesAfterAFailure() throws InterruptedException {
        activity = launch();
        await(this::bannerShown);
        // A second load while a banner is shown makes the spinner visible at once; the following
        // idle lets the load finish.
        activity.loadBannerAd();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_ad_loading).getVisibility());
        idle();
        assertTrue(bannerShown());

        ((BannerAdListener) activity.getAdView().getAdListener()).onLoadFailed(new LoadError(3, "No fill"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.activity_main_ad_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_ad_fail).getVisibility());
        // At 14000 ms the fail image is still shown, and by 15000 ms it is gone and the banner is
        // back. This brackets a retry delay of 15 s.
        advance(14000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_ad_fail).getVisibility());
        advance(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_ad_fail).getVisibility());
        assertTrue(bannerShown());
    }

    @Test
    public void interstitialShowsWhenTheSessionEndsThenTheNextOneLoads() {
        activity = launch();
        FullScreenAd first = activity.adLoader;
        assertNotNull(first);
        // After adDelay (15000 ms) an ad loaded at launch becomes allowed.
        advance(viewModel().adDelay);
        assertEquals(Boolean.TRUE, viewModel().adAllowed.getValue());

        // timeout - adDelay + 100 = 30000 - 15000 + 100 = 15100 ms more. The 30000 ms session
        // timer started at launch has therefore fired, with 100 ms to spare.
        advance(viewModel().timeout - viewModel().adDelay + 100);
        // The test treats a CallbackBridge on the first ad as the sign that it was shown.
        assertTrue(((oa) first).c.getCallback() instanceof CallbackBridge);
        assertEquals(Boolean.FALSE, viewModel().cooldownOver.getValue());
        // Showing resets both events to FALSE, and a different ad is loaded in its place.
        assertEquals(Boolean.FALSE, viewModel().adAllowed.getValue());
        assertNotNull(activity.adLoader);
        assertNotSame(first, activity.adLoader);
    }

    @Test
    public void closingSettingsWhileAnAdIsAllowedShowsIt() {
        activity = launch();
        FullScreenAd first = activity.adLoader;
        advance(viewModel().adDelay);
        // This item opens settings.
        shadowOf(activity).clickMenuItem(R.id.action_show_history);
        idle();
        // Only 15000 of the 30000 ms session have passed, so this show comes from closing
        // settings, not from the session timer.
        activity.findViewById(R.id.settings_close_button).performClick();
        idle();
        assertTrue(((oa) first).c.getCallback() instanceof CallbackBridge);
        assertEquals(Boolean.FALSE, viewModel().adAllowed.getValue());
        assertNotSame(first, activity.adLoader);
    }

    @Test
    public void interstitialShowsOnceAfterAPauseAndResume() throws RemoteException {
        activity = launch();
        // If resume added a second observer for cooldownOver, shows would reach 2 instead of 1.
        controller.pause().resume();
        oa ad = (oa) activity.adLoader;
        int[] shows = {0};
        // The session ends; the ad shows on the next main-loop pass, through the bridge set here.
        viewModel().cooldownOver.setValue(Boolean.TRUE);
        // Must be set before idle(), because the show runs on that looper pass.
        ad.c.setCallback(new CallbackBridge(new FullScreenEvents() {
            @Override
            public void onShown() {
                shows[0]++;
            }
        }));
        idle();
        assertEquals(1, shows[0]);
    }

    @Test
    public void interstitialLoadFailureLoadsAgainAfter15Seconds() {
        activity = launch();
        // The load failure is injected directly; adLoader is cleared at once.
        new InterstitialAdCallback(activity).onLoadFailed(new LoadError(3, "No fill"));
        assertNull(activity.adLoader);
        // adLoader is still null at 14000 ms and holds a new ad at 15000 ms, which brackets a 15 s
        // reload delay.
        advance(14000);
        assertNull(activity.adLoader);
        advance(1000);
        assertNotNull(activity.adLoader);
    }

    @Test
    public void interstitialShowFailureDropsTheAdAndLoadsTheNext() {
        activity = launch();
        FullScreenAd first = activity.adLoader;
        // Unlike a load failure, a show failure reloads on the next looper pass, with no delay.
        new AdCallbackAdapter(activity).onShowFailed(new AdProblem(0, "Ad was reused"));
        assertNull(activity.adLoader);
        idle();
        assertNotNull(activity.adLoader);
        assertNotSame(first, activity.adLoader);
    }

    @Test
    public void sessionTimerRestartsOnInteractionAndStopsOnPause() {
        activity = launch();
        List<Object> ends = new ArrayList<>();
        // An owner that never ends, so the activity's pause does not drop this observer.
        viewModel().cooldownOver.observe(() -> false, (Observer) value -> {
            if (Boolean.TRUE.equals(value)) {
                ends.add(value);
            }
        });
        // 29000 ms into the 30000 ms timer, an interaction restarts it. 2000 ms later, 31000 ms
        // after launch, nothing has ended, which proves the restart.
        advance(viewModel().timeout - 1000);
        activity.onUserInteraction();
        advance(2000);
        assertTrue(ends.isEmpty());
        // A full timeout more puts the clock at 32000 ms after the restart, so exactly one end is
        // recorded.
        advance(viewModel().timeout);
        assertEquals(1, ends.size());

        controller.pause();
        // 60000 ms while paused records no end, so pause stops the timer.
        advance(2 * viewModel().timeout);
        assertEquals(1, ends.size());
        controller.resume();
        // Resume starts a fresh 30000 ms timer, and the 100 ms margin records the second end.
        advance(viewModel().timeout + 100);
        assertEquals(2, ends.size());
    }

    @Test
    public void keepScreenOnIsAppliedAtResume() {
        // Written before launch, so it is already stored when the activity resumes.
        preferences(R.string.saved_prefs).edit().putBoolean(
                "keep_screen_on", true).commit();
        activity = launch();
        assertEquals(Boolean.TRUE, viewModel().distribMode.getValue());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    /**
     * The banner counts as shown only when the activity's AdView is the one in the layout, it is
     * visible, and the spinner is GONE.
     */
    private boolean bannerShown() {
        AdView adView = activity.findViewById(R.id.adView);
        return activity.getAdView() == adView && adView.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.activity_main_ad_loading).getVisibility() == View.GONE;
    }
}
