/*
 * Robolectric tests of the screens reached from the toolbar menu: settings with its icon grid,
 * switch and save and close buttons; the privacy page's WebView and client; up and back
 * navigation; the review link; and exit. openSettings and assertShown check which fragment the nav
 * host holds by looking for a view only that fragment's layout has. visible reads a menu item
 * after letting menu updates run. request builds a minimal WebResourceRequest to feed the client's
 * error callback. Settings are checked in two preference files: preference_key for the icon and
 * saved_prefs for the icon and keep_screen_on.
 */
package com.prinevex.krasoft.yesorno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;
import android.widget.Toolbar;

import app.yesorno.callbacks.LoadingWebViewClient;

import com.google.android.gms.internal.ads.be;
import com.prinevex.krasoft.yesorno.fragments.MainFragment;
import com.prinevex.krasoft.yesorno.fragments.PrivacyFragment;
import com.prinevex.krasoft.yesorno.fragments.SettingsFragment;

import java.util.Map;

import n1.b_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends LaunchedApp {
    private MainActivity activity;

    @Test
    public void settingsShowsTheIconsTheSwitchAndTheUpArrow() {
        // The icon index is written to preference_key and the switch to saved_prefs before launch,
        // so settings opens showing both.
        preferences(R.string.preference_key).edit().putInt("selected_icon", 2).commit();
        preferences(R.string.saved_prefs).edit().putBoolean("keep_screen_on", true).commit();
        activity = launch();
        openSettings();
        ViewGroup grid = activity.findViewById(R.id.settings_recycler);
        // Nine icon cells, of which only index 2 is selected.
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(i == 2, grid.getChildAt(i).isSelected());
        }
        assertTrue(((Switch) activity.findViewById(R.id.settings_switch)).isChecked());
        // The up arrow is on while settings is shown.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // On the settings screen the menu swaps: the settings item hides and the privacy item
        // shows.
        assertFalse(visible(R.id.action_show_history));
        assertTrue(visible(R.id.action_clear_history));
    }

    @Test
    public void saveShowsTheIconAndKeepsTheSettingsAfterARestart() {
        activity = launch();
        openSettings();
        ViewGroup grid = activity.findViewById(R.id.settings_recycler);
        // The click triggers notifyDataSetChanged, so the grid is looked up again to check the
        // rebuilt cell 4.
        grid.getChildAt(4).performClick();
        assertTrue(((ViewGroup) activity.findViewById(R.id.settings_recycler)).getChildAt(4).isSelected());
        ((Switch) activity.findViewById(R.id.settings_switch)).setChecked(true);
        // Saving shows a toast, and the idle() below lets navigation return to the main screen.
        activity.findViewById(R.id.settings_save_button).performClick();
        assertEquals(activity.getString(R.string.message_updated_successfully), ShadowToast.getTextOfLatestToast());
        idle();
        assertShown(MainFragment.class);
        // Index 4 shows lima, and the index is stored in both preference files.
        assertEquals(R.drawable.lima, shadowOf(((NewRoulette) activity.findViewById(R.id.roulette)).getDrawable()).getCreatedFromResId());
        assertEquals(4, preferences(R.string.preference_key).getInt("selected_icon", 0));
        assertEquals(4, preferences(R.string.saved_prefs).getInt("selected_icon", 0));
        assertTrue(keepsScreenOn());

        // A relaunch reads both the icon and the switch back from storage.
        activity = launch();
        assertEquals(R.drawable.lima, shadowOf(((NewRoulette) activity.findViewById(R.id.roulette)).getDrawable()).getCreatedFromResId());
        assertTrue(keepsScreenOn());
        openSettings();
        ((Switch) activity.findViewById(R.id.settings_switch)).setChecked(false);
        activity.findViewById(R.id.settings_save_button).performClick();
        idle();
        assertFalse(keepsScreenOn());
        // The default of true means this check fails unless false was actually written.
        assertFalse(preferences(R.string.saved_prefs).getBoolean("keep_screen_on", true));
    }

    @Test
    public void closeLeavesTheSavedValuesAsTheyWere() {
        activity = launch();
        openSettings();
        ((ViewGroup) activity.findViewById(R.id.settings_recycler)).getChildAt(5).performClick();
        ((Switch) activity.findViewById(R.id.settings_switch)).setChecked(true);
        // Close discards the tapped cell 5 and the checked switch.
        activity.findViewById(R.id.settings_close_button).performClick();
        idle();
        assertShown(MainFragment.class);
        assertEquals(R.drawable.sim, shadowOf(((NewRoulette) activity.findViewById(R.id.roulette)).getDrawable()).getCreatedFromResId());
        assertFalse(preferences(R.string.preference_key).contains("selected_icon"));
        // With a default of false, a missing key also passes; the line above checks that the icon
        // key was never written.
        assertFalse(preferences(R.string.saved_prefs).getBoolean("keep_screen_on", false));
        assertFalse(keepsScreenOn());
    }

    @Test
    public void privacyPageLoadsItsAddressAndShowsThePageWhenFinished() {
        activity = launch();
        // This item opens the privacy page.
        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        idle();
        assertShown(PrivacyFragment.class);
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client instanceof LoadingWebViewClient);
        assertEquals("https://yesorno.example/mobile/mobile.php?name=sim-ou-n%C3%A3o", shadowOf(webView).getLastLoadedUrl());
        // onPageFinished is called by hand, because Robolectric's WebView loads nothing.
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(visible(R.id.action_clear_history));
        assertTrue(visible(R.id.action_show_history));

        // The session timer stays stopped here, even on a user interaction.
        activity.onUserInteraction();
        // timeout + 1000 = 31000 ms go by with no session end.
        advance(viewModel().timeout + 1000);
        assertNotEquals(Boolean.TRUE, viewModel().cooldownOver.getValue());
    }

    @Test
    public void privacyPageErrorShowsTheNoNetworkText() {
        activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        idle();
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // A sub-resource error (isForMainFrame false) leaves the page shown; only a main-frame
        // error swaps it for the no-network view.
        client.onReceivedError(webView, request(false), null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_network).getVisibility());
        client.onReceivedError(webView, request(true), null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_network).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void wrappingClientForwardsToTheWrappedClient() {
        activity = launch();
        WebView webView = new WebView(activity);
        be wrapped = new be() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return true;
            }
        };
        // The wrapped client returns true, so a true result shows that the call was forwarded and
        // its answer passed back.
        assertTrue(new LoadingWebViewClient(webView, new b_2(null), wrapped).onRenderProcessGone(webView, null));
    }

    @Test
    public void upAndBackReturnToTheMainScreen() {
        activity = launch();
        openSettings();
        // android.R.id.home is the up arrow's item id.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertShown(MainFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        idle();
        // The first back press pops the privacy page. The second, on the start destination,
        // finishes the activity.
        activity.onBackPressed();
        idle();
        assertShown(MainFragment.class);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leaveReviewOpensTheStorePage() {
        activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_leave_review);
        // With nothing registered for the market scheme, the review item falls back to an https
        // store page.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.prinevex.krasoft.yesorno", web.getDataString());

        Uri market = Uri.parse("market://details?id=com.prinevex.krasoft.yesorno");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        // Once a handler resolves the market intent, the next click opens it instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        shadowOf(activity).clickMenuItem(R.id.action_leave_review);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void exitFinishesTheActivity() {
        activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    private void openSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_show_history);
        idle();
        assertShown(SettingsFragment.class);
    }

    private void assertShown(Class<?> fragment) {
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment);
        // Exactly one child means the host holds only the current fragment's view.
        assertEquals(1, host.getChildCount());
        // Each fragment is recognised by a view only its layout has: roulette, settings_recycler
        // or webView.
        int layout = fragment == MainFragment.class ? R.id.roulette : fragment == SettingsFragment.class ? R.id.settings_recycler : R.id.webView;
        assertTrue(host.findViewById(layout) != null);
    }

    private boolean visible(int itemId) {
        // 100 ms lets the toolbar apply menu changes posted after navigation.
        advance(100);
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(itemId).isVisible();
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * The tests vary only isForMainFrame; every other method returns a fixed value.
     */
    private static WebResourceRequest request(boolean forMainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://yesorno.example/logo.png"); }
            @Override public boolean isForMainFrame() { return forMainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
