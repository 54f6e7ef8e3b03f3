/*
 * Hosts the app's navigation screens, toolbar menu, consent flow and ads, and shares state with
 * other classes through MainViewModel. onCreate sets up the splash screen and system bars,
 * inflates the layout, starts consent gathering, starts ad initialization and the full-screen ad
 * request, and only then sets the content view. onResume reads the saved preferences, publishes
 * the distribution flag, restarts the session timer and attaches the LiveData observers. onPause
 * stops the timer and detaches those observers, so each resume adds them again exactly once. Menu
 * items mostly set view-model flags, and those observers then act on them.
 */
package com.prinevex.krasoft.yesorno

import P.p0_2
import P.q0_2
import P.r0_2
import P.t0_2

import consent.GatherConsentListener

import app.ads.ActivityCallback
import app.ads.AdTimeoutTimer
import app.ads.BannerAdListener
import app.ads.ConsentCallback
import app.ads.ConsentManager
import app.ads.FunctionObserver
import app.ads.InterstitialAdCallback
import app.ads.MainViewModel
import app.ads.RetryTimer
import app.ads.SettingsCallback

import binding.MainBinding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import interstitial.FullScreenAd

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; loadBannerAd reads it, so nothing may call loadBannerAd before
     * onCreate has inflated the layout.
     */
    lateinit var binding: MainBinding

    val viewModel: MainViewModel by viewModels()

    lateinit var consentManager: ConsentManager
    /**
     * getAndSet(true) returns the previous value, so only the first caller that finds it false
     * goes on to start ad SDK initialization.
     */
    @JvmField val consentFlowStarted = AtomicBoolean(false)

    /**
     * Stays null until loadBannerAd runs, so the safe calls in onPause, onResume and onDestroy do
     * nothing before a banner exists.
     */
    var adView: AdView? = null

    @JvmField var adLoader: FullScreenAd? = null
    /**
     * Set to true by loadNativeAd on its first request, and nothing in this class clears it.
     */
    @JvmField var adLoadStarted = false

    @JvmField var helper: AdTimeoutTimer? = null
    @JvmField var sessionTimer: RetryTimer? = null

    /**
     * Loads a collapsible banner into the bottom ad view.
     */
    fun loadBannerAd() {
        adView = binding.adView
        val extras = Bundle()
        // The network extras bundle passed through the AdMob adapter asks for a collapsible banner
        // anchored at the bottom.
        extras.putString("collapsible", "bottom")
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView?.loadAd(adRequest)
        adView?.adListener = BannerAdListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Splash screen handling
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setTheme(R.style.MergedStyle_v16)
        } else {
            installSplashScreen()
        }

        super.onCreate(savedInstanceState)
        configureSystemBars()

        // View binding
        binding = MainBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)

        // Initialize and gather consent
        consentManager = ConsentManager.getInstance(applicationContext)
        // canRequestAds is read right after gathering starts, so it reflects what the consent
        // manager already knows at this point.
        consentManager.gatherConsent(this@MainActivity, GatherConsentListener(this@MainActivity))
        // Initiate AdMob SDK initialization
        if (consentManager.canRequestAds && !consentFlowStarted.getAndSet(true)) {
            // Initialization runs off the main thread. The banner load is posted back with
            // runOnUiThread because AdView must be used on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(this@MainActivity) {}
                runOnUiThread { loadBannerAd() }
            }
        }

        // Start loading the ad
        loadNativeAd()

        // Called last, after the toolbar, consent and ad setup have been started on the inflated
        // binding.
        setContentView(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner's resources once the activity is gone.
        adView?.destroy()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Opening a menu can disturb the system bar setup, so it is applied again.
        configureSystemBars()
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController(R.id.nav_host_fragment).navigateUp()
                true
            }

            R.id.action_show_history -> {
                // The menu only raises a flag here. The ActivityCallback observer added in
                // onResume does the work, so the item has no effect while the activity is paused.
                viewModel.showHistory.value = true
                true
            }

            R.id.action_clear_history -> {
                viewModel.clearHistory.value = true
                true
            }

            R.id.action_settings_ppc -> {
                // This item is shown only when isPrivacyOptionsRequired is true (see
                // onPrepareOptionsMenu).
                consentManager.manageConsent(
                    this@MainActivity,
                    ConsentCallback(1, this@MainActivity)
                )
                true
            }

            R.id.action_leave_review -> {
                // Open google play store page
                (Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${packageName}".toUri()
                )).takeIf { it.resolveActivity(packageManager) != null }?.apply { startActivity(this) }
                    ?: startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=${packageName}".toUri()
                        )
                    )
                true
            }

            // Exit
            R.id.action_exit -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop the timer while the app is in the background
        viewModel.stopTimer()
        // Pause ad, if any
        adView?.pause()
        // Drop the observers that onResume adds, so the next resume adds them once more
        viewModel.distribMode.removeObservers(this)
        viewModel.preferenceEvent.removeObservers(this)
        viewModel.cooldownOver.removeObservers(this)
        viewModel.showHistory.removeObservers(this)
        viewModel.clearHistory.removeObservers(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the show-history item on AOLFragment and the clear-history item on
        // HistoryFragment. On any other destination this method leaves both items as they are.
        val dest = findNavController(R.id.nav_host_fragment).currentDestination?.id

        when {
            dest == R.id.AOLFragment -> {
                menu.findItem(R.id.action_show_history)?.isVisible = false
            }

            dest == R.id.HistoryFragment -> {
                menu.findItem(R.id.action_clear_history)?.isVisible = false
            }
        }

        // Re-evaluated each time the menu is prepared, so the item follows the consent manager's
        // current state.
        menu.findItem(R.id.action_settings_ppc)?.isVisible = consentManager.isPrivacyOptionsRequired

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Resume ad, if any
        adView?.resume()
        // Get shared preferences
        getSharedPreferences(
            getString(R.string.saved_prefs),
            MODE_PRIVATE
        ).apply {
            // Publish the distribution mode flag
            val distribMode = getBoolean(getString(R.string.distrib_mode_key), false)
            viewModel.distribMode.value = distribMode
            // Restart the timer
            restartSessionTimer()
            // Observe LiveData that needs the preferences
            viewModel.distribMode.observe(
                this@MainActivity,
                FunctionObserver(SettingsCallback(this@MainActivity, 0, this))
            )
            viewModel.preferenceEvent.observe(
                this@MainActivity,
                FunctionObserver(SettingsCallback(this, this@MainActivity))
            )
        }
        // Observe MainViewModel LiveData
        viewModel.cooldownOver.observe(
            this@MainActivity,
            FunctionObserver(ActivityCallback(0,this@MainActivity))
        )
        viewModel.showHistory.observe(
            this@MainActivity,
            FunctionObserver(ActivityCallback(1,this@MainActivity))
        )
        viewModel.clearHistory.observe(
            this@MainActivity,
            FunctionObserver(ActivityCallback(2,this@MainActivity))
        )
    }

    /**
     * Restarts the timer each time a user interacts with the activity, except on the history screen.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()

        // The cast throws if the nav_host_fragment container holds anything other than a
        // NavHostFragment.
        val fragment = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)) as NavHostFragment
        val dest = fragment.navController.currentDestination?.id

        // Stop or refresh the timer depending on the fragment destination
        if (dest != R.id.HistoryFragment) {
            // Any touch or key outside the history screen starts a fresh timeout. On the history
            // screen the timer stays stopped.
            restartSessionTimer()
        } else {
            viewModel.stopTimer()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Set system bars after the focus change (edge-to-edge handling)
        if (hasFocus) {
            configureSystemBars()
        }
    }

    /**
     * Stops the current session timer and starts a new one.
     */
    private fun restartSessionTimer() {
        // The old timer is stopped first so two timers never run at once. The new one is stored in
        // viewModel.timer so that stopTimer can reach it later.
        viewModel.stopTimer()
        viewModel.timer = RetryTimer(viewModel, viewModel.timeout, 1)
        viewModel.timer?.start()
    }

    /**
     * Sets system bars behaviour.
     */
    fun configureSystemBars() {
        // The first branch that matches the API level wins. For example, API 33 takes the R branch
        // with 1, and API 28 takes the O branch with 0. Whichever object is returned then has f0
        // and L called on it.
        val window = this@MainActivity.window
        val decorView = this@MainActivity.window.decorView
        val wic = SoftwareKeyboardControllerCompat(decorView)

        when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) ->
                t0_2(window, wic, 1)

            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ->
                p0_2(window, wic, 1)

            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ->
                r0_2(window, wic, 0)

            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ->
                q0_2(window, wic, 0)

            else -> p0_2(window, wic, 0)
        }.apply {
            f0()
            L()
        }
    }

    /**
     * Requests a new ad unless one is already loaded and no request has been started.
     */
    fun loadNativeAd() {
        // A request is sent when no ad is held or a load was started before. For example, the
        // first call with adLoader null sends a request and sets the flag, so every later call
        // sends one too. A call is skipped only when an ad is held and the flag is false.
        if (adLoadStarted || adLoader == null) {
            adLoadStarted = true
            AdRequest.Builder().build().apply {
                FullScreenAd.load(
                    this@MainActivity,
                    getString(R.string.native_unit_id),
                    this,
                    InterstitialAdCallback(this@MainActivity)
                )
            }
        }
    }
}
