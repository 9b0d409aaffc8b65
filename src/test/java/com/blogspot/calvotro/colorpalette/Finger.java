/*
 * Simulates one press and release on a view the way a user's finger would. It sends a down event
 * and then an up event at the same window point to the root view. Between them the main looper is
 * advanced by the hold time, so any timed callbacks can run first.
 */
package com.blogspot.calvotro.colorpalette;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** A finger on a window, as a user presses: down at a point of a view, held, then up, all through the window's root. */
final class Finger {
    private Finger() {
    }

    /** Presses view's window at the fraction (fx, fy) of view's bounds and lifts after holdMillis. */
    static void press(View view, float fx, float fy, long holdMillis) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Turns the view's offset in the window plus a fraction of its size into a window point.
        // For example, a view at x 40 that is 200 wide gives 40 + 100 = 140 for fx 0.5.
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A short hold stays a tap, while a hold longer than the long-press timeout lets that
        // callback fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // Reusing down as the downTime ties both events to one gesture. The clock is read again
        // because idleFor moved it forward.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
