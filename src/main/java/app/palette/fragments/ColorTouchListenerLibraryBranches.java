/*
 * Turns finger lifts on a view into calls to a TapDetector's onTap. The detector, taken from
 * target on every event, keeps two pieces of state: the time of the last tap and whether the
 * previous tap was recent. On each ACTION_UP the gap since lastTapTime decides whether
 * tappedRecently is cleared. Then onTap runs, and the flag and time are set for the next tap. Only
 * the switch's default branch exists, so every kind takes this path.
 */
package app.palette.fragments;

// Holds the library branches of the merged ColorTouchListener, kept verbatim out of the build (README, "Out of the build").

import gestures.TapDetector;

public final class ColorTouchListenerLibraryBranches implements View.OnTouchListener {

    public final boolean onTouch(View v, MotionEvent event) {
        switch(this.kind) {
            default: {
                TapDetector detector = (TapDetector)this.target;
                // Only lifting the finger counts as a tap; down and move events are ignored.
                if(event.getAction() ==MotionEvent.ACTION_UP) {
                    // currentTimeMillis is wall-clock time and can jump back when the system clock
                    // is set; a negative gap then clears the flag like a long one does. A gap of
                    // exactly 300 ms keeps the flag.
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - detector.lastTapTime;
                    // Only taps within 300 ms of the previous one count as a repeat
                    if(elapsedTime<0L) {
                        detector.tappedRecently = false;
                    }
                    if(elapsedTime>300L) {
                        detector.tappedRecently = false;
                    }
                    // onTap runs before tappedRecently is set, so it sees whether the previous tap
                    // was recent. With taps at 1000 and 1250 ms, the second sees true; a third at
                    // 1600 ms sees false.
                    detector.onTap();
                    detector.tappedRecently = true;
                    // Stamped after onTap returns, so time spent inside onTap counts against the
                    // next tap's window.
                    detector.lastTapTime = System.currentTimeMillis();
                }
                // Always false, so the tap detector never consumes the event and the view's own
                // touch handling still runs.
                return false;
            }
        }

    }
}
