/*
 * Resolves the launcher activity through the package manager and drives it through Robolectric
 * setup. It then interleaves real sleeps with main-looper time, so work posted from background
 * threads gets to run. Finally it prints the toolbar title, the visible menu items, the answer
 * text, the wheel and the banner-area views, and walks the decor tree with print and describe.
 */
package com.prinevex.krasoft.yesorno;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its Android host here: the launcher activity goes through
 * create, start and resume, the main looper runs, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.prinevex.krasoft.yesorno");
        // activityInfo.name is the fully qualified class name that classFor loads. If no launcher
        // matches the package, resolveActivity returns null and this line throws.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        ActivityController<?> controller = Robolectric.buildActivity(classFor(launcher), launch).setup();
        // The ads SDK starts on a background thread, which then posts the banner's load here.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms sleep plus 50 ms of looper time give background threads about
            // a second of wall time. They also move the paused looper clock by 1000 ms, so delayed
            // main-thread tasks due in that window run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The cast requires the launcher to be MainActivity; any other class throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) controller.get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("== " + launcher + " ==");
        System.out.println("toolbar title: " + toolbar.getTitle());
        Menu menu = toolbar.getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden items are skipped, so only what the toolbar would show is listed.
            if (menu.getItem(i).isVisible()) {
                // A separator goes in only before the second and later titles: A and B print as
                // "A, B".
                items.append(items.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
        }
        System.out.println("menu: " + items);
        TextView answer = activity.findViewById(R.id.result_text);
        System.out.println("answer text: \"" + answer.getText() + "\"");
        NewRoulette wheel = activity.findViewById(R.id.roulette);
        System.out.println("wheel: " + describe(wheel) + ", rotation " + wheel.getRotation() + ", icon "
                + wheel.getDrawable().getIntrinsicWidth() + "x" + wheel.getDrawable().getIntrinsicHeight());
        System.out.println("banner area: spinner " + describe(activity.findViewById(R.id.activity_main_ad_loading))
                + ", fail image " + describe(activity.findViewById(R.id.activity_main_ad_fail))
                + ", ad view " + describe(activity.findViewById(R.id.adView)));
        System.out.println("screen:");
        // Starts with the decor view's children; the decor view itself is not printed.
        print((ViewGroup) activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Depth-first in child index order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and each level indents two more spaces.
     */
    private static void print(ViewGroup group, String indent) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Subclasses of TextView, such as buttons, also get their text quoted.
            String text = child instanceof TextView ? " \"" + ((TextView) child).getText() + "\"" : "";
            System.out.println(indent + describe(child) + text);
            if (child instanceof ViewGroup) {
                print((ViewGroup) child, indent + "  ");
            }
        }
    }

    private static String describe(View view) {
        // Views with NO_ID print no "#name"; getResourceEntryName throws for an id it cannot find
        // in resources.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String shown = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        // Sizes come from the last layout pass and read 0x0 if none ran.
        return view.getClass().getSimpleName() + id + " (" + shown + ", " + view.getWidth() + "x" + view.getHeight() + ")";
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classFor(String name) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
