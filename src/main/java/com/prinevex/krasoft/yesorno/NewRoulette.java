/*
 * Turns a touch drag into rotation of the image about its center and, on release, flings it into a
 * decelerating spin. On every move, onTouchEvent measures the angle swept since touch-down and
 * folds it into currentAngle through setCurrentAngle. It then writes that angle into the host
 * MainFragment's view model rather than rotating the view itself. The same moves feed a
 * VelocityTracker, whose speed and the sign of the sweep set how far the spin goes; a
 * ValueAnimator then sets the rotation frame by frame. A new touch-down or losing window focus
 * cancels the spin.
 */
package com.prinevex.krasoft.yesorno;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import kotlin.ranges.RangesKt;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import animation.AnimationEndListener;

import com.prinevex.krasoft.yesorno.fragments.MainFragment;

import app.ads.MainViewModel;
import app.ads.RotationListener;

import java.util.NoSuchElementException;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint({"CustomViewStyleable", "ClickableViewAccessibility"})
public final class NewRoulette extends AppCompatImageView {

    // Touch-down point in view coordinates; every move measures its sweep from this point, not
    // from the previous move.
    public float touchDownX;
    public float touchDownY;
    // Degrees; resynced from getRotation() on each touch event and, during a spin, set to the
    // animated value on every frame.
    public float currentAngle;

    public VelocityTracker velocityTracker;
    // Fling speed in pixels per millisecond, rounded; zero means no spin on release.
    public int spinVelocity;
    // Null until a move with a sweep between -90 and 90 degrees sets it; true for a positive
    // sweep, which is clockwise on screen because y grows downward.
    public Boolean spinDirection;
    public ValueAnimator spinAnimator;
    public RotationListener rotationListener;
    // Radians: the angle of the touch-down point about the center.
    public double touchAngle;

    public final static int DEFAULT_ROTATION_ZERO = 0;

    public NewRoulette(@NonNull final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Adds angle to the slot's current angle rather than replacing it.
    public static void applyAngle(final NewRoulette slot, final float angle) {
        slot.setCurrentAngle(angle);
    }

    private void setCurrentAngle(float angle) {
        // Keeps the result in [0, 360): 350 plus 20 gives 10, and 10 plus -30 gives -20, which
        // becomes 340.
        currentAngle = (currentAngle + angle) % 360;
        if (currentAngle < 0) {
            currentAngle = currentAngle + 360;
        }
        if (currentAngle > 360) {
            currentAngle = currentAngle - 360;
        } }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        // Each event starts from the view's actual rotation, so a cancelled or finished spin is
        // picked up where it stopped.
        currentAngle = getRotation();
        final float deltaX = getWidth() / 2f;
        final float deltaY = getHeight() / 2f;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset the velocity tracker for the new gesture.
                velocityTracker.clear();

                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // Save the touch-down point and stop an ongoing spin.
                touchDownX = event.getX();
                touchDownY = event.getY();
                if (spinAnimator != null) {
                    // Cancelling leaves the rotation at the last animated frame, so the finger
                    // grabs the wheel where it is.
                    spinAnimator.cancel();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Touch point relative to the center of the slot img.
                final float touchX = touchDownX - deltaX;
                final float touchY = touchDownY - deltaY;

                // Current point relative to the center of the slot img.
                final float currentX = event.getX() - deltaX;
                final float currentY = event.getY() - deltaY;

                touchAngle = Math.atan2(touchY, touchX);
                // Each atan2 lies in (-180, 180] degrees, so the difference lies in (-360, 360); a
                // down point 100 px right of center and a current point 100 px below it give 90 -
                // 0 = 90 degrees.
                final float angle = (float) Math.toDegrees(Math.atan2(currentY,
                        currentX) - touchAngle);

                setCurrentAngle(angle);
                // Larger sweeps, which occur when the difference wraps past the negative x axis,
                // leave the previous direction in place.
                if (angle >= -90f && angle <= 90f) {
                    spinDirection = angle > 0f;
                }
                // The listener must be a MainFragment or the cast throws; the normalized angle
                // goes into its view model's angleData.
                if(rotationListener != null){
                    // Publish the angle through the main fragment's view model.
                    ((MainViewModel) ((MainFragment) rotationListener).viewModel.getValue()).angleData.setValue(currentAngle);
                }

                // Calculate the rotational spinVelocity.
                if (velocityTracker != null) {
                    // For ACTION_MOVE the action index is 0, so the first pointer's velocity is
                    // used.
                    final int pointerId = event.getPointerId(event.getActionIndex());
                    velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second, and dividing by 1000 below gives
                    // pixels per millisecond: 1200 px/s across and 1600 px/s down give 2000 px/s,
                    // a speed of 2, while anything under 0.5 rounds to 0 and disables the fling.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float vel = velocityTracker.getXVelocity(pointerId);
                    final float velY = velocityTracker.getYVelocity(pointerId);
                    final double speed = Math.sqrt(velY * velY + vel * vel) / 1000;
                    if (Double.isNaN(speed)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    spinVelocity = speed > Integer.MAX_VALUE ? Integer.MAX_VALUE
                            : speed < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(speed);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    // The tracker is recycled on every up or cancel; the next event obtains a
                    // fresh one at the top of the method.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (spinDirection != null && spinVelocity > 0) {
                    // Get the target rotation value.

                    final float spinDegree = (spinDirection ? 360f : -360f) * spinVelocity;
                    int randomOffset;
                    try {
                        // spinDegree is spinVelocity whole turns in the drag direction, and
                        // IntRange is inclusive, so 0 to 360 extra degrees are added on top.
                        randomOffset = RangesKt.random(new IntRange(0, 360), Random.Default);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    float spinAngle = spinDegree + randomOffset;
                    // angleNought is where the spin would stop, folded into [0, 360) and then
                    // mirrored as 360 minus it: currentAngle 30, speed 2 clockwise and offset 100
                    // give spinAngle 820 and 850, which folds to 130 and mirrors to 230.
                    float angleNought = currentAngle + spinAngle;

                    if (angleNought % 360 < 0) {
                        angleNought = (angleNought % 360) + 360;
                    }
                    angleNought = 360 - (angleNought % 360);

                    // Milliseconds: 3000 plus 200 per speed unit, divided by the system animator
                    // duration scale, so speed 2 gives 3400 at scale 1 and 1700 at scale 2.
                    final long duration = (long) (((3000 + 200 * spinVelocity) / Settings.Global
                            .getFloat(getContext().getContentResolver(),
                                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f)));

                    // Nudge the result away from the edges of a 45 degree segment.
                    if (angleNought % 45 < 10) {
                        // Continuing the example, 230 % 45 is 5, which is under 10, so spinAngle
                        // becomes 840; angleNought itself is not recomputed after the nudge.
                        spinAngle += 20;
                    } else if (angleNought % 45 > 35) {
                        spinAngle -= 20;
                    }

                    // Values run from the current angle without wrapping, so the rotation can
                    // exceed 360 until the next move folds it back.
                    spinAnimator = ValueAnimator.ofFloat(currentAngle, currentAngle + spinAngle);
                    spinAnimator.setDuration(duration);
                    spinAnimator.setInterpolator(new DecelerateInterpolator());
                    spinAnimator.start();
                    // Each frame writes both currentAngle and the view rotation, so the two stay
                    // equal during the spin.
                    spinAnimator.addUpdateListener(valueAnimator -> setRotation(currentAngle = (float) valueAnimator.getAnimatedValue()));
                    spinAnimator.addListener(new AnimationEndListener(1, this));

                    // Cleared so that a later release needs a fresh drag before it spins again.
                    spinVelocity = 0;
                    spinDirection = null;
                }
                // A release or cancel within the tap timeout of its down counts as a click.
                if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getTapTimeout()) {
                    super.performClick();
                }
                break;
        }

        // Consuming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The rotation stays at the last frame reached.
        if (!hasWindowFocus && spinAnimator != null) {
            spinAnimator.cancel();
        }
    }

    @Override
    public boolean performClick() {
        // Reports the click as handled in every case.
        super.performClick();
        return true;
    }

    public void setOnRotationChangedListener(@NonNull final RotationListener rotationListener) {
        this.rotationListener = rotationListener;
    }
}
