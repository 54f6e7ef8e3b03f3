/*
 * A base for the Robolectric tests. Before each test it clears the ConsentManager singleton.
 * launch builds MainActivity through a fresh ActivityController and drains the main looper. The
 * helpers run or advance the paused looper, wait on a condition while background threads post to
 * it, and open shared preferences by a name held in a string resource.
 */
package com.prinevex.krasoft.yesorno;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads.ConsentManager;
import app.ads.MainViewModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity as Robolectric hosts it, and runs its main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
    /**
     * Replaced by every launch(), so viewModel() and a subclass's pause or resume act on the
     * latest activity.
     */
    protected ActivityController<MainActivity> controller;

    @Before
    public void forgetConsentManager() {
        // The singleton outlives a test's application.
        ConsentManager.instance = null;
    }

    protected MainActivity launch() {
        // setup() takes the activity through creation to resume; the idle() after it runs work
        // posted during those steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    protected MainViewModel viewModel() {
        return controller.get().getViewModel();
    }

    /**
     * Runs only the tasks already due, without moving the clock.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward, running delayed tasks and timers as they come due.
     */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting background work post to it. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 s of wall time. The assert below then fails if the
        // condition is still false.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * nameId is a string resource whose text is the preferences file name.
     */
    protected static SharedPreferences preferences(int nameId) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(nameId), Context.MODE_PRIVATE);
    }
}
