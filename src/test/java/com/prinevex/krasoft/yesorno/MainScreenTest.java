/*
 * Robolectric tests of the main screen: the wheel's icon chosen from saved preferences, the answer
 * after slow drags, and where a fast fling comes to rest. drag and touch build down, move and up
 * events 100 px from the wheel's centre and dispatch them through the decor view, so they pass
 * through the real view hierarchy. The expected answers follow one rule: read the angle at 360
 * minus the rotation, and alternate answers across 45 degree sectors.
 */
package com.prinevex.krasoft.yesorno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinevex.krasoft.yesorno.fragments.MainFragment;

import org.junit.Test;

public class MainScreenTest extends LaunchedApp {
    private MainActivity activity;
    /**
     * Shared by all events of one gesture, because MotionEvent.obtain takes the gesture's down
     * time.
     */
    private long downTime;

    @Test
    public void launchShowsMainFragmentWithTheSavedIcon() {
        activity = launch();
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment);
        NewRoulette wheel = activity.findViewById(R.id.roulette);
        // The wheel's parent is a direct child of the nav host, so the host is showing
        // MainFragment's view.
        assertSame(host, ((View) wheel.getParent()).getParent());
        // With no saved index, the wheel shows sim.
        assertEquals(R.drawable.sim, shadowOf(wheel.getDrawable()).getCreatedFromResId());

        // A saved index of 3 shows laranja on the next launch.
        preferences(R.string.preference_key).edit().putInt(activity.getString(R.string.preference_value), 3).commit();
        activity = launch();
        wheel = activity.findViewById(R.id.roulette);
        assertEquals(R.drawable.laranja, shadowOf(wheel.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dragsIntoTwoSectorsShowTheirAnswers() {
        activity = launch();
        TextView answer = activity.findViewById(R.id.result_text);
        // A 20 degree clockwise drag: the answer reads 340 degrees, the second answer's sector.
        drag(0, 20, 1000);
        // Half a degree of tolerance absorbs float rounding in the touch coordinates.
        assertEquals(20f, wheel().getRotation(), 0.5f);
        assertEquals(activity.getString(R.string.answer_no), answer.getText().toString());
        // The content description mirrors the answer text.
        assertEquals(answer.getText(), answer.getContentDescription());
        // 40 degrees more: 60 in all, read as 300, the first answer's sector.
        drag(0, 40, 1000);
        assertEquals(60f, wheel().getRotation(), 0.5f);
        assertEquals(activity.getString(R.string.answer_yes), answer.getText().toString());
    }

    @Test
    public void flingEndsAtTheSpinsEndValueWithItsAnswer() {
        activity = launch();
        // 60 degrees in 10 ms is fast enough to start a spin animator.
        drag(0, 60, 10);
        assertNotEquals(null, wheel().spinAnimator);
        // 10 s of looper time lets the spin finish.
        advance(10000);
        float end = (float) wheel().spinAnimator.getAnimatedValue();
        float rotation = wheel().getRotation();
        // Both angles are normalised into [0, 360) before comparing. For example, -30 becomes (-30
        // + 360) % 360 = 330, so angles that differ by whole turns compare equal.
        assertEquals((end % 360 + 360) % 360, (rotation % 360 + 360) % 360, 0.01f);
        int read = Math.round(360 - rotation) % 360;
        // Even sectors give yes and odd ones no. Rotation 20 reads 340, and 340/45 is sector 7,
        // no; rotation 60 reads 300, sector 6, yes.
        int answer = (read + 360) % 360 / 45 % 2 == 0 ? R.string.answer_yes : R.string.answer_no;
        assertEquals(activity.getString(answer), ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
    }

    private NewRoulette wheel() {
        return activity.findViewById(R.id.roulette);
    }

    /** Down at one angle round the wheel's centre, a move to another after the given time, then up. */
    private void drag(double fromDegrees, double toDegrees, long millis) {
        int[] origin = new int[2];
        ((View) wheel().getParent()).getLocationInWindow(origin);
        // The parent's window offset plus the wheel's left and top, plus half its size, gives the
        // wheel's centre in window coordinates, which is what the decor view expects.
        float centreX = origin[0] + wheel().getLeft() + wheel().getWidth() / 2f;
        float centreY = origin[1] + wheel().getTop() + wheel().getHeight() / 2f;
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, centreX, centreY, fromDegrees, downTime);
        touch(MotionEvent.ACTION_MOVE, centreX, centreY, toDegrees, downTime + millis);
        // The up event comes 1 ms after the move, at the same angle, so the gesture ends without
        // extra motion.
        touch(MotionEvent.ACTION_UP, centreX, centreY, toDegrees, downTime + millis + 1);
    }

    private void touch(int action, float centreX, float centreY, double degrees, long time) {
        double radians = Math.toRadians(degrees);
        MotionEvent event = MotionEvent.obtain(downTime, time, action,
                centreX + (float) (100 * Math.cos(radians)), centreY + (float) (100 * Math.sin(radians)), 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }
}
